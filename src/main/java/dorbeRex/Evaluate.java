/*
 * Scores a line of guessed 0/1 values against a binary reference and prints a weighted mismatch
 * count. The first argument names the reference file, read as big-endian ints. The second argument
 * names a text file whose first line is split on single spaces.
 */
package dorbeRex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class Evaluate {

    public static void main(String[] args) {

            try {
                int fp = 0;
                int fn = 0;

                Parameters p = new Parameters();
                BufferedReader bro =  new BufferedReader(new FileReader(new File(args[1])));
                // ByteBuffer defaults to big-endian order, so each four bytes become one int, and
                // any one to three trailing bytes are left out of the int view.
                ByteBuffer bb = ByteBuffer.wrap(p.readSmallBinaryFile(args[0]));
                IntBuffer intBuf =
                        bb.asIntBuffer();
                int[] lemons = new int[intBuf.remaining()];
                intBuf.get(lemons);
                // Only the first line of the text file is read; later lines are ignored.
                String[] solution = bro.readLine().split(" ");
                bro.close();
                // The text line needs at least lemons.length space-separated integers, or indexing
                // solution fails.
                for (int i = 0; i < lemons.length; i++) {
                    if(lemons[i] != Integer.parseInt(solution[i])){
                        if(lemons[i] == 1) fn++;
                        else
                            fp++;
                    }
                }
                // A mismatch where lemons holds 1 costs 1, any other mismatch 0.5; e.g. 2 and 3 give
                // 3.5.
                System.out.println(fn + (0.5*fp));

            }catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            }

    }
}
