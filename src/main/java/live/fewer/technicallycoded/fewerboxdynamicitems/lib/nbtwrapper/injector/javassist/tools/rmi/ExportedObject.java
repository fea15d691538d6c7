/*
 * Holds an integer identifier, an object and that object's reflected methods as a mutable record
 * with no logic.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.tools.rmi;

import java.lang.reflect.Method;

class ExportedObject {
    public int identifier;
    public Object object;
    public Method[] methods;
}
