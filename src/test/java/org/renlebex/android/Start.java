package org.renlebex.android;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches MainActivity with the launcher intent under Robolectric, then runs
 * the script named by -Dscript (default examples/start.txt) and prints each answer and each message
 * sent to the Dart side.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        List<String> script = Files.readAllLines(Paths.get(System.getProperty("script", "examples/start.txt")));
        script.add(0, "launch");
        for (String line : new Host().run(script.toArray(new String[0]))) {
            System.out.println(line);
        }
    }
}
