// Stand-in for CameraKit's constants (com.wonderkiln.camerakit.CameraKit).
package com.wonderkiln.camerakit;

public final class CameraKit {

    private CameraKit() {
    }

    public static final class Constants {
        public static final int FACING_BACK = 0;
        public static final int FACING_FRONT = 1;

        public static final int FLASH_OFF = 0;
        public static final int FLASH_ON = 1;
        public static final int FLASH_AUTO = 2;
        public static final int FLASH_TORCH = 3;

        private Constants() {
        }
    }
}
