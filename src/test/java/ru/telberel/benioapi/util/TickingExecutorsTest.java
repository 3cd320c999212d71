/*
 * Checks a BenioApiInstance's ticking service against ticks driven by hand with stand.server.tick,
 * and the executor services two enabled plugins receive. Each Counter records how often it was
 * ticked, and changing its period between ticks shows when the service reads it.
 */
package ru.telberel.benioapi.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.BenioApiInstance;
import ru.telberel.benioapi.StandInServer;
import ru.telberel.benioapi.util.ticking.Ticking;

class TickingExecutorsTest {

    public static class OtherPlugin extends StandInServer.TestPlugin {
    }

    // Counts its ticks; ends itself after `last` ticks.
    static class Counter implements Ticking {
        int ticks;
        int period;
        final int last;

        Counter(int period, int last) {
            this.period = period;
            this.last = last;
        }

        @Override
        public boolean doTick() {
            // A last of -1 is never reached, so that counter stops only when unregistered.
            return ++ticks == last;
        }

        @Override
        public int getPeriod() {
            return period;
        }
    }

    @Test
    void tickingRunsEveryPeriodUntilDoneOrUnregistered(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        BenioApiInstance api = stand.enable(StandInServer.TestPlugin.class, "Ticker").api();
        Counter untilUnregistered = new Counter(3, -1);
        Counter untilDone = new Counter(2, 2);
        api.getTickingService().register(untilUnregistered);
        api.getTickingService().register(untilDone);

        // After 2 ticks the period-2 counter has run once and the period-3 one not yet; after 7
        // more, 9 in all, the period-3 one has run at 3, 6 and 9, while the other ended on its
        // second tick.
        stand.server.tick(2);
        assertEquals(0, untilUnregistered.ticks);
        assertEquals(1, untilDone.ticks);
        stand.server.tick(7);
        assertEquals(3, untilUnregistered.ticks);
        assertEquals(2, untilDone.ticks);

        untilUnregistered.period = 1; // read for the wait after the next tick
        // Tick 12 was already set with period 3; from then on period 1 gives ticks at 12, 13 and
        // 14, three more within these 5.
        stand.server.tick(5);
        assertEquals(6, untilUnregistered.ticks);
        api.getTickingService().unregister(untilUnregistered);
        stand.server.tick(6);
        assertEquals(6, untilUnregistered.ticks);
        assertEquals(2, untilDone.ticks);
    }

    @Test
    void executorsAreSharedRunWorkAndStopWithBenioApi(@TempDir Path dir) throws Exception {
        StandInServer stand = new StandInServer(dir);
        BenioApiInstance api = stand.enable(StandInServer.TestPlugin.class, "One").api();
        BenioApiInstance other = stand.enable(OtherPlugin.class, "Two").api();

        // Both plugins get the very same two executors, which run submitted and scheduled work.
        assertSame(api.getListeningExecutorService(), other.getListeningExecutorService());
        assertSame(api.getScheduledExecutorService(), other.getScheduledExecutorService());
        assertEquals("работа", api.getListeningExecutorService().submit(() -> "работа").get(5, TimeUnit.SECONDS));
        assertEquals(7, api.getScheduledExecutorService().schedule(() -> 7, 10, TimeUnit.MILLISECONDS)
                .get(5, TimeUnit.SECONDS));

        // Disabling the test server's benioApi plugin shuts both shared executors down.
        stand.server.getPluginManager().disablePlugin(stand.benioApi);
        assertTrue(api.getListeningExecutorService().isShutdown());
        assertTrue(api.getScheduledExecutorService().isShutdown());
    }
}
