/*
 * Runs Generate.main in a temporary root, checks that the input and parameter files exist for
 * problems 2 and 3 with indices 0 to 2, and inspects problem 2 index 0. That matrix must be a size
 * header, then 1000 rows of 100 values with every column summing to 100. Its parameter file must
 * mark one block of 40 lemon columns.
 */
package dorbeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesValidMatricesAndParameters() throws Exception {
        File root = tmp.getRoot();
        // Generate writes into these subfolders, so they must exist before main runs.
        tmp.newFolder("input");
        tmp.newFolder("parameters");

        Generate.main(new String[]{root.getPath()});

        for (int prob = 2; prob <= 3; prob++) {
            for (int ind = 0; ind < 3; ind++) {
                assertTrue(new File(root, "input/problem" + prob + "_input_" + ind + ".txt").exists());
                assertTrue(new File(root, "parameters/problem" + prob + "_param_" + ind + ".txt").exists());
            }
        }

        List<String> lines = Files.readAllLines(new File(root, "input/problem2_input_0.txt").toPath());
        assertEquals("1000 100", lines.get(0));
        assertEquals(1001, lines.size());
        int[][] mat = new int[1000][];
        int[] colSum = new int[100];
        for (int i = 0; i < 1000; i++) {
            String[] vals = lines.get(i + 1).trim().split(" ");
            assertEquals(100, vals.length);
            mat[i] = new int[100];
            for (int j = 0; j < 100; j++) {
                mat[i][j] = Integer.parseInt(vals[j]);
                colSum[j] += mat[i][j];
            }
        }
        for (int j = 0; j < 100; j++) assertEquals(100, colSum[j]);

        // ByteBuffer reads big-endian, matching writeParam's DataOutputStream ints, so each 4
        // bytes become one column flag.
        IntBuffer ib = ByteBuffer.wrap(new Parameters().readSmallBinaryFile(
                root.getPath() + "/parameters/problem2_param_0.txt")).asIntBuffer();
        int[] lemons = new int[ib.remaining()];
        ib.get(lemons);
        assertEquals(100, lemons.length);
        // The block starts at column 0 or 60; lemons[0] of 0 means columns 60 to 99 are lemons.
        int start = lemons[0] == 1 ? 0 : 60;
        for (int j = 0; j < 100; j++) assertEquals(j >= start && j < start + 40 ? 1 : 0, lemons[j]);

        // Each flag folds over all lemon columns, so every lemon column needs exactly 10 ones in
        // rows 0 to 99, or every one in rows 900 to 999.
        boolean top = true;
        boolean bottom = true;
        for (int j = start; j < start + 40; j++) {
            int inTop = 0;
            int inBottom = 0;
            for (int i = 0; i < 100; i++) {
                inTop += mat[i][j];
                inBottom += mat[900 + i][j];
            }
            top &= inTop == 10;
            bottom &= inBottom == 10;
        }
        assertTrue(top || bottom);
    }
}
