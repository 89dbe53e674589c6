package com.selsarel.ucitysdk;

public final class R {
    private R() {}
}
