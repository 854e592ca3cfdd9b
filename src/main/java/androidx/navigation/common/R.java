package androidx.navigation.common;

public final class R {

    public static final class attr {
    }

    public static final class styleable {
        public static final int[] a = {16842960, 2130969020, 2130969086, 2130969099, 2130969295, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969647};
        public static final int[] b = {16842755, 16843245, 2130968640, 2130969547};
        public static final int[] c = {16844014, 2130968578, 2130969476, 2130969965};
        public static final int[] d = {2130969733};
        public static final int[] e = {16842753, 16842960, 2130969653};
    }
}
