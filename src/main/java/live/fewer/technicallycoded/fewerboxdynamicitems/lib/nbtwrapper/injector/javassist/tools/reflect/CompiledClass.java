/*
 * Holds three public string fields as a mutable record with no logic or validation.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.tools.reflect;

class CompiledClass {
    public String classname;
    public String metaobject;
    public String classobject;
}
