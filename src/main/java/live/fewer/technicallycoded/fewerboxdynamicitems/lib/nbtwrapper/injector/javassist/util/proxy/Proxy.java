package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.util.proxy;

/**
 * This is an internal interface used by <code>ProxyFactory</code>
 * but it
 * must be public to allow a proxy class to implement it.
 */
public interface Proxy {
    /**
     * Used by ProxyFactory.
     * Do not invoke this directly.  An invocation of this method is inserted
     * by ProxyFactory to initialize the <code>handler</code> field.
     */
    void setHandler(MethodHandler mi);
}
