/*
 * Builds random 0/1 matrices with N rows and M columns, where every column holds exactly d ones. A
 * random set of n rows and m columns is chosen so that each chosen column holds exactly D of its
 * ones inside the chosen rows. generatePacked picks the rows and columns, fills the matrix, prints
 * two checks and leaves the chosen columns in the static cols field. After each call, main writes
 * the matrix as text and passes cols to Parameters.writeParam. Because the next generatePacked
 * call replaces cols, that write must come before it.
 */
package dorbeRex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Random;

public class Generate {
    /**
     * Chosen columns from the most recent generatePacked call; each call replaces the set.
     */
    static HashSet<Integer> cols;

    /**
     * Sums each of the M columns over all N rows and stops at the first column whose total is not
     * d, printing its index.
     */
    private static boolean validate(int N, int M, int d, int[][] adjMat){
        for (int i = 0; i < M; i++) {
            int tempd = 0;
            for(int j = 0;j < N; j++){
                tempd += adjMat[j][i];
            }
            if (tempd != d) {
                System.out.println("Mismatch: column " + i);
                return false;
            }
        }
        System.out.println("M Valid");
        return true;
    }

    /**
     * Sums each chosen column over the chosen rows only, so ones outside those rows do not count
     * toward D.
     */
    private static boolean validateLemons(int d, HashSet<Integer> rows, HashSet<Integer> cols, int[][] adjMat){

        for(int col : cols){
            int tempd = 0;
            for (int i : rows) {
                tempd += adjMat[i][col];
            }
            if (tempd != d) {
                System.out.println("Mismatch: column " + col);
                return false;
            }
        }
        System.out.println("Lemons Valid");
        return true;
    }

    /**
     * Sweeps the rows of each column again and again, setting an empty cell with probability d/N,
     * until the column holds d ones. For example, N=1000 and d=100 give p=0.1 per cell per sweep.
     * d must not exceed N, or the loop cannot finish.
     */
    private static int[][] generateRandom(int N, int M, int d){
        Random rand = new Random();
        double p = (double) d / N;
        int[][] adjMat = new int[N][M];

        for (int col = 0; col < M; col++) {
            int tempd = 0;
            while(tempd < d) {
                for (int i = 0; i < N; i++) {
                    double prob = rand.nextDouble();
                    if (adjMat[i][col] == 0 && prob <= p) {
                        adjMat[i][col] = 1;
                        tempd++;
                        if (tempd == d) break;
                    }
                }
            }
        }
        return adjMat;
    }

    /**
     * Needs n <= N, m <= M, D <= n and d - D <= N - n; otherwise a fill loop cannot reach its
     * count.
     */
    private static int[][] generatePacked(boolean isCorner, int N, int M, int d, int n, int m, int D){
        Random rand = new Random();
        HashSet<Integer> rows = new HashSet<>();
        // Corner rows form one contiguous block at the top or bottom. For example, N=1000, n=100
        // and the bottom choice give rows 900 to 999. Otherwise distinct random rows are drawn
        // until n are held.
        if(isCorner){
            boolean isTop = rand.nextBoolean();
            int start = isTop ? 0 : N-n;
            for(int i = 0; i < n; i++){
                rows.add(i+start);
            }
        }
        else
            while(rows.size() != n){
                int nxt = rand.nextInt(N);
                if(!rows.contains(nxt)){
                    rows.add(nxt);
                }
            }

        cols = new HashSet<>();
        if(isCorner){
            boolean isLeft = rand.nextBoolean();
            int start = isLeft ? 0 : M-m;
            for(int i = 0; i < m; i++){
                cols.add(i+start);
            }
        }
        else
        while(cols.size() != m){
            int nxt = rand.nextInt(M);
            if(!cols.contains(nxt)){
                cols.add(nxt);
            }
        }

        double p = (double) d / N;
        int[][] adjMat  = new int[N][M];

        // Columns outside the chosen set are filled as in generateRandom, with exactly d ones
        // spread over all rows.
        for (int col = 0; col < M; col++) {
            if(!cols.contains(col)) {
                int tempd = 0;
                while(tempd < d) {
                    for (int i = 0; i < N; i++) {
                        double prob = rand.nextDouble();
                        if (adjMat[i][col] == 0 && prob < p) {
                            adjMat[i][col] = 1;
                            tempd++;
                            if(tempd == d)  break;
                        }
                    }
                }
            }
        }

        // Chosen columns first get exactly D ones inside the chosen rows. For parameter set 0 this
        // gives p = 10/100 = 0.1.
        p = (double) D / n;

        for(int col : cols){
            int tempd = 0;
            while(tempd < D) {
                for (int i : rows) {
                    double prob = rand.nextDouble();
                    if (adjMat[i][col] == 0 && prob < p) {
                        adjMat[i][col] = 1;
                        tempd++;
                        if(tempd == D) break;
                    }
                }
            }
        }

        HashSet<Integer> otherRows = new HashSet<>();
        for (int i = 0; i < N; i++) {
            if(!rows.contains(i)) otherRows.add(i);
        }

        // The remaining d - D ones go into the other rows, so each chosen column still totals d.
        // For set 0 this gives p = 90/900 = 0.1.
        int nextd = d - D;
        p = (double) nextd / (N - n);

        for(int col : cols){
            int tempd = 0;
            while(tempd < nextd) {
                for (int i : otherRows) {
                    double prob = rand.nextDouble();
                    if (adjMat[i][col] == 0 && prob < p) {
                        adjMat[i][col] = 1;
                        tempd++;
                        if(tempd == nextd) break;
                    }
                }
            }

        }

        // Both checks only print; their results are not used.
        validate(N,M,d,adjMat);
        validateLemons(D, rows, cols, adjMat);

        return adjMat;
    }

    public static void main(String[] args) {

        // Parameter set k uses element k of each array. The loop below uses sets 0 to 2 only.
        int[] N = {1000, 2000, 3000,5000,3000, 2500};
        int[] M =  {100, 200, 300,500 ,400, 300};
        int[] d = {100, 200, 300,500 ,180,  120};
        int[] n =  {100,200,300,500,500,200};
        int[] m = {40,20,30,350,220,120};
        int[] D= {10, 14,17,250,90, 60};
        String path = args.length > 0 ? args[0] : "/home/user/Public/HPS/DorbeRex";
        // randomly placed lemons go to problem (prob+1), corner-packed ones to problem prob
        int prob = 2;
        for (int ind = 0; ind < 3; ind++) {
            int[][] rndAdjMat = generatePacked(false, N[ind], M[ind], d[ind], n[ind], m[ind], D[ind]);

            try {
                // The file's first line is "N M", followed by N lines of M values, each value
                // followed by a space.
                PrintWriter out = new PrintWriter(new File(path + "/input/problem" + (prob+1) + "_input_" + ind + ".txt"));
                out.write(N[ind] + " " + M[ind] + "\n");
                for (int i = 0; i < N[ind]; i++) {
                    for (int j = 0; j < M[ind]; j++) {
                        out.write(rndAdjMat[i][j] + " ");
                    }
                    out.write("\n");
                }

                // This writes the columns of the scattered matrix before the corner call below
                // replaces cols.
                Parameters.writeParam(cols, path,"/parameters/problem" + (prob+1) + "_param_" + ind + ".txt", M[ind]);

                out.close();

                int[][] cornerAdjMat = generatePacked(true, N[ind], M[ind], d[ind], n[ind], m[ind], D[ind]);

                out = new PrintWriter(new File(path + "/input/problem" + (prob) + "_input_" + ind + ".txt"));
                out.write(N[ind] + " " + M[ind] + "\n");
                for (int i = 0; i < N[ind]; i++) {
                    for (int j = 0; j < M[ind]; j++) {
                        out.write(cornerAdjMat[i][j] + " ");
                    }
                    out.write("\n");
                }

                Parameters.writeParam(cols, path, "/parameters/problem" + (prob) + "_param_" + ind + ".txt", M[ind]);

                out.close();
            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
}
