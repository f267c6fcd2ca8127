/*
 * Lays out a horizontal chain by linking the widgets in the inherited widgets collection. apply
 * first resets every widget, then walks the list once. The first widget is anchored on the left,
 * each later widget is linked to its predecessor in both directions, and each widget's weight
 * comes from parseWeight. After the loop the last widget gets its right-side anchor, and only the
 * first widget receives the chain's bias and style.
 */
package unnamed;

/**
 * ConstraintChain implementation for horizontal chains.
 */
public class HorizontalChainConstraint extends ConstraintChain {

    public HorizontalChainConstraint(ConstraintWidgetSolver solver) {
        super(solver, ConstraintWidgetSolver.ChainType.HORIZONTAL_CHAIN);
    }

    @Override
    public void apply() {
        // Resetting in its own pass clears links from an earlier apply before any neighbour
        // connects to a widget.
        for (Object obj : widgets) {
            ChainWidget w = WidgetRegistry.widgetOf(obj);
            w.reset();
        }

        ChainWidget first = null;
        ChainWidget prev = null;

        for (Object widget : widgets) {
            ChainWidget current = WidgetRegistry.widgetOf(widget);

            // Only the first widget enters this branch, since first is set here and never
            // reassigned.
            if (first == null) {
                first = current;

                // Order of preference is start target, start fallback, end target, end fallback;
                // the end-side choices reuse endConnection and endMargin, targets use connectLeft
                // and fallbacks use connectLeftFallback.
                if (firstStartTarget != null) {
                    current.connectLeft(firstStartTarget)
                            .withConnection(startConnection)
                            .withMargin(startMargin);
                } else if (firstStartFallback != null) {
                    current.connectLeftFallback(firstStartFallback)
                            .withConnection(startConnection)
                            .withMargin(startMargin);
                } else if (firstEndTarget != null) {
                    current.connectLeft(firstEndTarget)
                            .withConnection(endConnection)
                            .withMargin(endMargin);
                } else if (firstEndFallback != null) {
                    current.connectLeftFallback(firstEndFallback)
                            .withConnection(endConnection)
                            .withMargin(endMargin);
                } else {
                    // With no anchor configured, the start and end distances looked up by the
                    // widget's key string are attached to DEFAULT_ANCHOR instead.
                    String key = current.getKey().toString();
                    float startDist = startDistanceOf(key);
                    float endDist = endDistanceOf(key);

                    current.connectLeft(ConstraintWidgetSolver.DEFAULT_ANCHOR)
                            .withLeftDistance(startDist)
                            .withRightDistance(endDist);
                }
            }

            // Skipped for the first widget while prev is null; for widgets A, B, C this links A to
            // B, then B to C, carrying the predecessor's left and right distances forward and the
            // current widget's start and end distances back.
            if (prev != null) {
                String prevKey = prev.getKey().toString();
                String currKey = current.getKey().toString();

                prev.connectNext(current.getKey())
                        .withLeftDistance(leftDistanceOf(prevKey))
                        .withRightDistance(rightDistanceOf(prevKey));

                current.connectLeftFallback(prev.getKey())
                        .withLeftDistance(startDistanceOf(currKey))
                        .withRightDistance(endDistanceOf(currKey));
            }

            // Parse horizontal weight
            float parsed = parseWeight(widget.toString());
            // -1 means no weight was parsed, so such widgets get no weight set here.
            if (parsed != -1f) {
                current.setHorizontalWeight(parsed);
            }

            prev = current;
        }

        // Handle last widget anchors
        if (prev != null) {
            // prev now holds the last widget; with a single widget it is also first and gets both
            // anchors. End-side fields win over start-side ones, targets use connectNext and
            // fallbacks connectPrevious.
            if (lastEndTarget != null) {
                prev.connectNext(lastEndTarget)
                        .withConnection(lastEndConnection)
                        .withMargin(lastEndMargin);
            } else if (lastEndFallback != null) {
                prev.connectPrevious(lastEndFallback)
                        .withConnection(lastEndConnection)
                        .withMargin(lastEndMargin);
            } else if (lastStartTarget != null) {
                prev.connectNext(lastStartTarget)
                        .withConnection(lastStartConnection)
                        .withMargin(lastStartMargin);
            } else if (lastStartFallback != null) {
                prev.connectPrevious(lastStartFallback)
                        .withConnection(lastStartConnection)
                        .withMargin(lastStartMargin);
            } else {
                String key = prev.getKey().toString();
                float leftDist = leftDistanceOf(key);
                float rightDist = rightDistanceOf(key);

                prev.connectPrevious(ConstraintWidgetSolver.DEFAULT_ANCHOR)
                        .withLeftDistance(leftDist)
                        .withRightDistance(rightDist);
            }
        }

        // Apply global properties to first widget
        if (first != null) {
            // A bias of exactly 0.5 is not written to the widget.
            if (horizontalBias != 0.5f) {
                first.setHorizontalBias(this.horizontalBias);
            }

            // Styles map to 0, 1 and 2; any other chainStyle value leaves the first widget's style
            // unset.
            switch (chainStyle) {
                case SPREAD:
                    first.setHorizontalChainStyle(0); // SPREAD
                    break;
                case SPREAD_INSIDE:
                    first.setHorizontalChainStyle(1); // SPREAD_INSIDE
                    break;
                case PACKED:
                    first.setHorizontalChainStyle(2); // PACKED
                    break;
            }
        }
    }
}
