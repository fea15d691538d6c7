package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.util.proxy;

import java.lang.reflect.Method;

/**
 * An instance of <code>MethodHandler</code> is
 * attached to a proxy instance to intercept method calls.
 */
public interface MethodHandler {
    /**
     * Is called when a method is invoked on the proxy object.
     *
     * @param self          the proxy object.
     * @param overridden    a <code>java.lang.reflect.Method</code>
     *                      object corresponding to the
     *                      overridden method.
     * @param proceed       a <code>java.lang.reflect.Method</code>
     *                      object for invoking the superclass's method.
     * @param args          an array of the argument values that
     *                      have been passed to the invoked method.
     * @return              the object to be returned from the invoked
     *                      method; must be the correct type.
     *                      Otherwise,
     *                      <code>ClassCastException</code> is thrown.
     */
    Object invoke(Object self, Method overridden, Method proceed, Object[] args) throws Throwable;
}
