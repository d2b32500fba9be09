package dorbeRex;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;

public class Parameters {

    /**
     * Returns the whole file as bytes.
     */
    public byte[] readSmallBinaryFile(String fileName) throws IOException {
        return Files.readAllBytes(Paths.get(fileName));
    }

    /**
     * Writes M big-endian 4-byte ints to path + fileName, the i-th 1 when column i is in cols, 0
     * otherwise.
     */
    public static void writeParam(HashSet<Integer> cols, String path, String fileName, int M) throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(path + fileName));
        for (int i = 0; i < M; i++) {
            out.writeInt(cols.contains(i) ? 1 : 0);
        }
        out.close();
    }
}
