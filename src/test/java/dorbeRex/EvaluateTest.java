/*
 * Runs Evaluate.main on a parameter file written by Parameters.writeParam and a text solution
 * file, then compares its trimmed standard output. One case expects a score, the other expects no
 * output when the solution file is missing.
 */
package dorbeRex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EvaluateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String param, String solution) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output goes to a buffer so the score can be read back, and the finally block restores
        // System.out even if main throws.
        System.setOut(new PrintStream(buf));
        try {
            Evaluate.main(new String[]{param, solution});
        } finally {
            System.setOut(old);
        }
        return buf.toString().trim();
    }

    @Test
    public void scoresMissedLemonsAndWrongGuesses() throws Exception {
        String dir = tmp.getRoot().getPath();
        // Columns 1 and 3 of five are lemons, while the solution marks only column 0.
        Parameters.writeParam(new HashSet<>(Arrays.asList(1, 3)), dir, "/param.txt", 5);
        File solution = tmp.newFile("solution.txt");
        Files.write(solution.toPath(), "1 0 0 0 0\n".getBytes());

        assertEquals("2.5", run(dir + "/param.txt", solution.getPath()));
    }

    @Test
    public void missingSolutionFilePrintsNoScore() throws Exception {
        String dir = tmp.getRoot().getPath();
        Parameters.writeParam(new HashSet<>(Arrays.asList(1, 3)), dir, "/param.txt", 5);

        assertEquals("", run(dir + "/param.txt", dir + "/none.txt"));
    }
}
