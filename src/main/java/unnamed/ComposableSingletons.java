package unnamed;

public final class ComposableSingletons {
    @NotNull
    public static final ComposableSingletons INSTANCE = new ComposableSingletons(0);

    /**
     * Built once at class load and shared. Its key 671295101 matches the one
     * TextFieldContentLambda passes to traceEventStart.
     */
    @NotNull
    public static Function4<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> textFieldLambda =
            (Function4<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function4) new ComposableLambdaImpl(
            671295101, false, TextFieldContentLambda.INSTANCE);

    public ComposableSingletons() {}

    @NotNull
    public final Function4<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> getLambda() {
        return textFieldLambda;
    }

    public ComposableSingletons(int i) {}
}
