/*
 * Reduces a pair of ints to lowest terms and returns them with signs removed. It divides both by
 * the smallest factor from 2 that they share and restarts from 2 after each division, so 12/18
 * becomes 6/9 and then 2/3.
 */
package com.melrerex.fractionsimplifierreducer;

public class MyCal {
    public static int[]katakuti(int lob, int hor) {
        if (lob<0 && hor<0){
            lob=-lob;
            hor=-hor;
        }

        if (lob<0 && hor>=0)
            lob=-lob;

        if (lob>=0 && hor<0)
            hor=-hor;

        // Divide out common factors, restarting from 2 after each division
        if(lob<=hor) {
            loop:
            while (true) {
                // The bound is the smaller value; a lob of 0 skips the loop and returns {0, hor}.
                for (int i=2;i<=lob;i++) {
                    if (lob % i == 0 && hor % i == 0) {
                        lob /= i;
                        hor /= i;
                        continue loop;
                    }
                }
                break;
            }
        }
        else {
            loop:
            while (true) {
                for (int i=2;i<=hor;i++) {
                    if (lob % i == 0 && hor % i == 0) {
                        lob /= i;
                        hor /= i;
                        continue loop;
                    }
                }
                break;
            }
        }

        return new int[]{lob, hor};
    }
}
