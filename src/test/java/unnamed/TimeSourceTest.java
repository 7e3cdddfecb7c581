/*
 * Checks TimeSource's conversions: timecodes are parsed as milliseconds past a base timecode and
 * formatted back to whole hours, minutes and seconds, and the media-time helpers are tested at
 * their edges, such as negative input, values just short of a second, and round trips.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeSourceTest {

    @Test
    public void timecodesGiveMillisecondsFromTheBase() {
        assertEquals(0, TimeSource.parseTime("00:59:59:00", "00:59:59:00"));
        // 8 min 12 s and 3 frames of 24
        assertEquals(492125, TimeSource.parseTime("01:08:11:03", "00:59:59:00"));
        assertEquals("00:08:12", TimeSource.formatTime(492125));
        // 02:54:34:05 less the base 00:59:59:00 is 1 h 54 min 35 s plus 5 frames, and the frames
        // are dropped on formatting.
        assertEquals("01:54:35", TimeSource.formatTime(TimeSource.parseTime("02:54:34:05", "00:59:59:00")));
    }

    @Test
    public void mediaTimeConversionsOnTheirEdges() {
        assertEquals(0, TimeSource.toMillis(-1L));
        assertEquals(0, TimeSource.toSeconds(-1L));
        // One nanosecond short of a second still gives 0, so whole seconds are truncated, not
        // rounded.
        assertEquals(0, TimeSource.toSeconds(999999999L));
        assertEquals(1, TimeSource.toSeconds(1000000000L));
        assertEquals(4000, TimeSource.toMillis(TimeSource.toTicks(4000L)));
        assertEquals(6875, TimeSource.toIndex(TimeSource.toTicks(6875210L), 0L));
        assertEquals("00:00:00", TimeSource.format(0));
        assertEquals("00:00:00", TimeSource.format(-5));
        // 359999 s = 99 × 3600 + 59 × 60 + 59.
        assertEquals("99:59:59", TimeSource.format(359999));
    }
}
