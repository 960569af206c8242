// Stand-in for the obfuscated com.android.a.t of a library no registry serves: only the flag the
// application sets.
package com.android.a;

public class t {
    public static boolean b = true;
}
