// Stand-in for TSnackbar (com.trycatch.mysnackbar), written from its callers: the kinds of top snack message.
package com.trycatch.mysnackbar;

public enum Prompt {
    SUCCESS,
    ERROR,
    WARNING,
    LOADING,
    DONE
}
