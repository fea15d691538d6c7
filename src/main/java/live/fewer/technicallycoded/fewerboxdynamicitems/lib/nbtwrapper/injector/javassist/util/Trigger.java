package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.util;

/**
 * Internal Use Only.
 *
 * @see live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.util.HotSwapper
 */
class Trigger {
    /**
     * Empty body: calling this has no effect.
     */
    void doSwap() {}
}
