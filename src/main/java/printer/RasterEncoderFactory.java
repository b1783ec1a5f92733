/*
 * Picks an encoder for a mode number through ModeIndexMap.
 */
package printer;

public final class RasterEncoderFactory {
    public static RasterEncoder createEncoder(int mode) {
        int[] indexMap = ModeIndexMap.indexMap;
        // Modes are numbered from 1; 0 stands for a missing mode.
        if (mode == 0) {
            throw new NullPointerException();
        }
        // Mode 3 reads indexMap[2] = 2 and gives RleRasterEncoder; mode 1 reads indexMap[0] = 0
        // and falls to the default; a negative mode or one past the table's length throws
        // ArrayIndexOutOfBoundsException.
        switch (indexMap[mode - 1]) {
            case 1:
                return new StripRasterEncoder();
            case 2:
                return new RleRasterEncoder();
            case 3:
                return new ScanlineRasterEncoder();
            case 4:
                return new RowRasterEncoder();
            case 5:
                return new EscPosRasterEncoder();
            case 6:
                return new BitImageEncoder();
            case 7:
                return new ColumnRasterEncoder();
            default:
                return new StripRasterEncoder();
        }
    }
}
