package live.fewer.technicallycoded.fewerboxdynamicitems.api;

public enum ItemType {
    SWORD,
    HELMET,
    CHESTPLATE,
    LEGGINGS,
    BOOTS,
    ELYTRA;

    /**
     * Matches the name ignoring case, as written in config. Null for a null or unknown name;
     * valueOf stays exact.
     */
    public static ItemType find(String name) {
        for (ItemType type : values()) {
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        return null;
    }
}
