package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.injector.javassist.compiler;

/**
 * One lexer token; tokens chain through next, which starts null.
 */
class Token {
    // these fields belong to the lexical analyzer:

    public Token next = null;
    public int tokenId;
    public long longValue;
    public double doubleValue;
    public String textValue;
}
