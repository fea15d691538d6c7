package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.tools.rmi;

/**
 * Interface <code>Proxy</code> represents a remote object that can be
 * accessed through an object reference.
 *
 * <p>All of the proxy classes automatically inherit this interface.
 *
 */
public interface Proxy {
    /**
     * Returns the object identifier of this proxy object.
     */
    int _getObjectId();
}
