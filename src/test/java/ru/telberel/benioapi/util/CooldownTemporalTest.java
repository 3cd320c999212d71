/*
 * Checks simple cooldowns built from a duration, how CooldownMap returns them by key, and how
 * TemporalUtils spells out a span in Russian day, hour, minute and second units.
 */
package ru.telberel.benioapi.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import ru.telberel.benioapi.util.cooldown.Cooldown;
import ru.telberel.benioapi.util.cooldown.CooldownBuilder;
import ru.telberel.benioapi.util.cooldown.CooldownMap;
import ru.telberel.benioapi.util.temporal.Temporal;
import ru.telberel.benioapi.util.temporal.TemporalUtils;

class CooldownTemporalTest {

    @Test
    void cooldownIsValidUntilItsTimeHasPassedAndMapKeepsItByKey() {
        Cooldown hour = CooldownBuilder.create().setDuration(Temporal.of(1, TimeUnit.HOURS)).buildSimple();
        assertTrue(hour.isValid());
        long remaining = hour.getRemainingTime().toMillis();
        // The ten-second window covers time that passes between building and reading.
        assertTrue(remaining > 3_590_000 && remaining <= 3_600_000, "remaining " + remaining);
        assertEquals("1 ч.", TemporalUtils.formatTemporal(hour.getRemainingTime()));

        // A zero duration is already over: not valid, with no time left.
        Cooldown passed = CooldownBuilder.create().setDuration(Temporal.of(0, TimeUnit.SECONDS)).buildSimple();
        assertFalse(passed.isValid());
        assertEquals(0, passed.getRemainingTime().toMillis());

        CooldownMap<String, Cooldown> map = new CooldownMap<>();
        map.put("steve", hour);
        map.put("alex", passed);
        assertSame(hour, map.get("steve").get());
        // A key whose cooldown has passed reads as empty, the same as a key never put.
        assertFalse(map.get("alex").isPresent());
        assertFalse(map.get("nobody").isPresent());

        assertThrows(IllegalStateException.class, () -> CooldownBuilder.create().buildSimple());
    }

    @Test
    void formatsSpanInWords() {
        // 90061 seconds is 86400 + 3600 + 60 + 1, one of each unit.
        assertEquals("1 д. 1 ч. 1 мин. 1 сек.", TemporalUtils.formatTemporal(Temporal.of(90061, TimeUnit.SECONDS)));
        // 124001 ms is 2 minutes and 4.001 seconds, shown as 5 seconds, so a part second counts
        // up; a zero span still shows "0 сек.".
        assertEquals("2 мин. 5 сек.", TemporalUtils.formatTemporal(Temporal.of(124_001, TimeUnit.MILLISECONDS)));
        assertEquals("0 сек.", TemporalUtils.formatTemporal(Temporal.of(0, TimeUnit.SECONDS)));
    }
}
