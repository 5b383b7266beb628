// Stand-in for com.google.android.gms.common.internal.Preconditions (served, final) under its R8 name:
// hands each used check on to the served class (l = Objects.equal).
package com.google.android.gms.common.internal;

public final class E_2 {
    public static <T> T i(T reference) { return Preconditions.checkNotNull(reference); }
    public static String e(String value) { return Preconditions.checkNotEmpty(value); }
    public static void a(String message, boolean condition) { Preconditions.checkArgument(condition, message); }
    public static boolean l(Object a, Object b) { return Objects.equal(a, b); }
}
