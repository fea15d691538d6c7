package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.tools.reflect;

/**
 * An object having <code>ClassMetaobject</code> and
 * <code>Metaobject</code> in the metalevel (and base level).
 */
public interface Metalevel {
    /**
     * Returns the <code>ClassMetaobject</code> associated with this object.
     */
    ClassMetaobject _getClass();

    /**
     * Returns the <code>Metaobject</code> associated with this object.
     */
    Metaobject _getMetaobject();

    /**
     * Attaches the <code>m</code> <code>Metaobject</code> with this
     * object.
     */
    void _setMetaobject(Metaobject m);
}
