package app.signature;

import androidx.annotation.NonNull;

import b.a.a.l.c_2;

import java.security.MessageDigest;

public final class EmptySignature implements c_2 {

    public static final EmptySignature EMPTY = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return EMPTY;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
