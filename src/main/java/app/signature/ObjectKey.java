package app.signature;

import androidx.annotation.NonNull;

import b.a.a.l.c_2;
import b.a.a.r.h_2;

import java.security.MessageDigest;

public final class ObjectKey implements c_2 {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        h_2.a(object);
        this.object = object;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(c_2.a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
