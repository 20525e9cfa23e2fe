/*
 * Tests the MetabolicTransfer command end to end by running StandInServer.main on the compiled
 * classes with a starting health and food and lines of typed input, then comparing everything
 * printed. The server prints the player's health and food after every input line, so each expected
 * string ends with that state line. run swaps the process-wide System.in and System.out, so these
 * tests rely on running one at a time.
 */
package com.yahoo.mkennedy1102.MetabolicTransfer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;
import server.StandInServer;

class MetabolicTransferTest {
    static final String USAGE = "player: /mt [max|1-20]\n";
    static final String UNCHANGED = "health 10.0, food 20\n";
    /**
     * Expected output for an out-of-range number: the error, then the usage text, then unchanged
     * state.
     */
    static final String INVALID = "player: \u00A7cInvalid number, valid numbers are from 1 to 20\n" + USAGE + UNCHANGED;

    // what the stand-in server prints for this player and input
    static String run(String health, String food, String input) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // The plugin.yml and plug-in class are loaded from the build output folder.
            StandInServer.main(new String[] {"target/classes", health, food});
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    void logsEnableAndDisable() throws Exception {
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("MetabolicTransfer");
        // add returns true, so each record is both captured and still logged.
        logger.setFilter(record -> logged.add(record.getMessage()));
        run("10", "20", "");
        // Logger instances are global, so the filter is removed to keep it out of later tests.
        logger.setFilter(null);
        assertEquals(List.of("MetabolicTransfer has been enabled", "MetabolicTransfer has been disabled"), logged);
    }

    @Test
    void tradesFiveFoodForFiveHealth() throws Exception {
        assertEquals("health 15.0, food 15\n", run("10", "20", "/mt\n"));
        // From 17 health and 3 food, health stops at 20 and food ends at 1.
        assertEquals("health 20.0, food 1\n", run("17", "3", "/mt\n"));
    }

    @Test
    void maxFillsHealthForAllFood() throws Exception {
        assertEquals("health 20.0, food 1\n", run("10", "20", "/mt mAx\n"));
    }

    @Test
    void tradesTheGivenAmountUpToFullHealth() throws Exception {
        assertEquals("health 13.0, food 17\n", run("10", "20", "/mt 3\n"));
        // The message shows health 16.5 as 16, and only 3 of the 5 requested food points are used.
        assertEquals("player: \u00A7cMAX health level is 20. Your current health is 16. Using 3 food points to increase health to 20.\n"
                + "health 20.0, food 17\n", run("16.5", "20", "/mt 5\n"));
    }

    @Test
    void refusals() throws Exception {
        // Lines in order: too many arguments, "mt" without a slash going to the console, 0 and 21
        // out of range, and a non-number.
        assertEquals("player: \u00A7cToo many arguments\n" + USAGE + UNCHANGED
                + "console: \u00A7cOnly players can use this command\n" + UNCHANGED
                + INVALID + INVALID
                + "player: \u00A7cValid arguments are \"Max\" or a number from 1 to 20\n" + USAGE + UNCHANGED,
                run("10", "20", "/mt 1 2\nmt\n/mt 0\n/mt 21\n/mt x\n"));
        // Health 19.6 counts as full, but 19.5 below still trades and is capped at 20.
        assertEquals("player: \u00A79Your health is full, you cannot use this command now\nhealth 19.6, food 20\n",
                run("19.6", "20", "/mt\n"));
        assertEquals("health 20.0, food 15\n", run("19.5", "20", "/mt\n"));
    }
}
