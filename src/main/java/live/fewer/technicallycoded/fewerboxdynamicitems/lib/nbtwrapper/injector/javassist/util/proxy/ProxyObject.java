package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.util.proxy;

/**
 * The instances of proxy classes implements this interface.
 *
 * <p>This interface internally used by <code>ProxyFactory</code>
 * but it
 * must be public to allow a proxy class to implement it.
 */
public interface ProxyObject extends Proxy {
    /**
     * Used by ProxyFactory.
     * Do not invoke this directly.
     */
    @Override
    void setHandler(MethodHandler mi);

    /**
     * Returns the method handler associated with this proxy instance.
     */
    MethodHandler getHandler();
}
