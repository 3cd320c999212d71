/*
 * Lets a block that throws checked exceptions be used as a plain Runnable.
 */
package ru.telberel.benioapi.function;

@FunctionalInterface
public interface UncheckedRunnable extends Runnable {

    void runThrowing() throws Exception;

    @Override
    default void run() {
        try {
            runThrowing();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The combined runnable runs this block, then after. If this block throws, after never runs,
     * and run() wraps the error.
     */
    default UncheckedRunnable andThen(UncheckedRunnable after) {
        return () -> {
            runThrowing();
            after.runThrowing();
        };
    }

}
