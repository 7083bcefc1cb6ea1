// Stand-in for the QQ SDK's UiError: a = error code, b = error message (this stand-in never
// reports an error).
package com.tencent.tauth;

public class UiError {
    public int a;
    public String b;
}
