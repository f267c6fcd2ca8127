package unnamed;

import android.content.Context;

/**
 * Adapts old Font.ResourceLoader instances into a FontFamily.Resolver.
 */
public final class FontBridge {

    /**
     * This exists to bridge existing Font.ResourceLoader APIs, and should be removed with them
     */
    @DeprecatedApi(message = "This exists to bridge existing Font.ResourceLoader APIs, and should be removed with them", replaceWith = @ReplaceWith(expression = "createFontFamilyResolver()", imports = {}))
    @NotNull
    public static final FontFamily.Resolver fromResourceLoader(@NotNull Font.ResourceLoader resourceLoader) {
        // The loader is wrapped as given; no Context is involved.
        return new FontFamilyResolverImpl(new ResourceLoaderAdapter(resourceLoader), null, null, null, null, 30, null);
    }

    /**
     * This exists to bridge existing Font.ResourceLoader subclasses to be used as a
     * FontFamily.ResourceLoader during upgrade.
     */
    @DeprecatedApi(message = "This exists to bridge existing Font.ResourceLoader subclasses to be used as a" + "FontFamily.ResourceLoader during upgrade.", replaceWith = @ReplaceWith(expression = "createFontFamilyResolver()", imports = {}))
    @NotNull
    public static final FontFamily.Resolver fromResourceLoaderWithContext(@NotNull Font.ResourceLoader resourceLoader, @NotNull Context context) {
        // Uses the application context rather than the passed context, so the resolver does not
        // keep a shorter-lived context, such as an Activity, alive.
        return new FontFamilyResolverImpl(new ContextResourceLoaderAdapter(resourceLoader, context.getApplicationContext()), null, null, null, null, 30, null);
    }
}
