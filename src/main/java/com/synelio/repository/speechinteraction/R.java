package com.synelio.repository.speechinteraction;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131624030;

        private string() {
        }
    }
}
