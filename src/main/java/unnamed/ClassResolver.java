/*
 * Turns a class token into a ResolvedInstance: resolveKey maps the token to its Java class and
 * passes it to forClassWithContext, which ignores the options and defers to forClass, which calls
 * Instantiator.create.
 */
package unnamed;

public class ClassResolver implements ClassFactory {
    public static ClassResolver instance;

    @Override
    public ResolvedInstance forClass(Class cls) {
        return Instantiator.create(cls);
    }

    @Override
    public ResolvedInstance forClassWithContext(Class cls, CreationOptions options) {
        return forClass(cls);
    }

    @Override
    public final ResolvedInstance resolveKey(ClassToken token, CreationOptions options) {
        return forClassWithContext(AppUiUtil.getJavaClass(token), options);
    }
}
