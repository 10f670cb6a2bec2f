/*
 * Runs chat-style command strings through the StandIn dispatcher and compares the error messages
 * it collects. An empty list means the command ran.
 */
package com.zalbelix.kombatai;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

/** KombatAI's command tree through the Brigadier stand-in: parse errors and the permission check. */
class HostTest extends StandIn {
    @Test
    void difficultyCommandRunsWithoutError() {
        assertEquals(List.of(), run("/modeltry hard").errors);
    }

    @Test
    void missingDifficultyIsIncomplete() {
        assertEquals(List.of("Incomplete command"), run("/modeltry").errors);
    }

    @Test
    void unknownCommandIsReported() {
        assertEquals(List.of("Unknown command"), run("/nonsense").errors);
    }

    @Test
    void teamSizeAboveEightIsOutOfRange() {
        // The seventh argument, 9, is above the maximum of 8 for that integer argument.
        assertEquals(List.of("Integer must not be more than 8, found 9"), run("/modeltrainstart 0 64 0 5 64 5 9").errors);
    }

    @Test
    void sourceWithoutPermissionSeesAnUnknownCommand() {
        // At permission level 0 the command is hidden, so it reports as unknown rather than
        // forbidden.
        assertEquals(List.of("Unknown command"), run("/modeltry hard", 0).errors);
    }
}
