/*
 * Implements the addSuppressed hook of ThrowableStrategyBase by calling the platform's
 * Throwable.addSuppressed, which attaches the second throwable to the first.
 */
package app.ui.suppress;

import org.jetbrains.annotations.NotNull;

import platform.ThrowableStrategyBase;

public class SuppressingThrowableStrategy extends ThrowableStrategyBase {

    @Override
    public void addSuppressed(@NotNull Throwable throwable, @NotNull Throwable suppressed) {
        // Add suppressed exception to the throwable
        throwable.addSuppressed(suppressed);
    }
}
