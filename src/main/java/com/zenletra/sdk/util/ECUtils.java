/*
 * Computes the EC public key that matches a private key on a prime-field curve. getPublicKey
 * scales the curve's generator by the private scalar through multiply, which calls add for each
 * doubling and each addition. The resulting point is then wrapped with the key's own parameters.
 */
package com.zenletra.sdk.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;

public class ECUtils {
    /**
     * Derives Q = d·G on the key's prime curve (double-and-add in affine coordinates).
     */
    public static PublicKey getPublicKey(ECPrivateKey privateKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        ECParameterSpec params = privateKey.getParams();
        EllipticCurve curve = params.getCurve();
        // Only a prime field gives the modulus p that the mod arithmetic below needs, so
        // binary-field curves are refused.
        if (!(curve.getField() instanceof ECFieldFp)) {
            throw new InvalidKeySpecException("Only prime curves are supported");
        }
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        ECPoint q = multiply(params.getGenerator(), privateKey.getS(), curve.getA(), p);
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(q, params));
    }

    /**
     * Scans k from its top bit, doubling r and then adding g when the bit is set. For k = 5
     * (binary 101), r goes G, 2G, 4G, then 5G, and k = 0 returns the point at infinity.
     */
    private static ECPoint multiply(ECPoint g, BigInteger k, BigInteger a, BigInteger p) {
        ECPoint r = ECPoint.POINT_INFINITY;
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            r = add(r, r, a, p);
            if (k.testBit(i)) {
                r = add(r, g, a, p);
            }
        }
        return r;
    }

    private static ECPoint add(ECPoint s, ECPoint t, BigInteger a, BigInteger p) {
        if (s.equals(ECPoint.POINT_INFINITY)) {
            return t;
        }
        if (t.equals(ECPoint.POINT_INFINITY)) {
            return s;
        }
        BigInteger x1 = s.getAffineX(), y1 = s.getAffineY(), x2 = t.getAffineX(), y2 = t.getAffineY();
        BigInteger lambda;
        // Equal x means one of two cases. If t is the negation of s, or s has y = 0, the sum is
        // infinity; otherwise it is a doubling, whose slope is (3x² + a) / 2y.
        if (x1.equals(x2)) {
            if (!y1.equals(y2) || y1.signum() == 0) {
                return ECPoint.POINT_INFINITY;
            }
            lambda = x1.pow(2).multiply(BigInteger.valueOf(3)).add(a)
                    .multiply(y1.shiftLeft(1).modInverse(p)).mod(p);
        } else {
            lambda = y2.subtract(y1).multiply(x2.subtract(x1).modInverse(p)).mod(p);
        }
        BigInteger x3 = lambda.pow(2).subtract(x1).subtract(x2).mod(p);
        BigInteger y3 = lambda.multiply(x1.subtract(x3)).subtract(y1).mod(p);
        return new ECPoint(x3, y3);
    }
}
