/*
 * Builds constants and lookup tables at class load for the Edwards curve over p = 2^255 − 19,
 * using BigInteger arithmetic. It computes d = −121665/121666, 2d and a square root of −1. It then
 * recovers the base point from y = 4/5 and fills tables of cached points in Field25519 limb form.
 * Despite their names, basePointX, basePointY and basePointT hold d, 2d and sqrt(−1).
 */
package unnamed;

import java.math.BigInteger;

public abstract class EdwardsCurve {
   public static final BigInteger fieldPrime;
   public static final BigInteger curveD;
   public static final BigInteger twoD;
   public static final long[] basePointX;
   public static final long[] basePointY;
   public static final long[] basePointT;
   public static final CachedPoint[][] precomputed;
   public static final CachedPoint[] precomputedBase;

   static {
      fieldPrime = BigInteger.valueOf(2L).pow(255).subtract(BigInteger.valueOf(19L));
      curveD = BigInteger.valueOf(-121665L).multiply(BigInteger.valueOf(121666L).modInverse(fieldPrime)).mod(fieldPrime);
      twoD = BigInteger.valueOf(2L).multiply(curveD).mod(fieldPrime);
      // A square root of −1 is taken as 2^((p−1)/4) mod p.
      BigInteger sqrtMinusOne = BigInteger.valueOf(2L).modPow(fieldPrime.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4L)), fieldPrime);
      ExtendedPoint base = new ExtendedPoint(17, false);
      BigInteger baseY = BigInteger.valueOf(4L).multiply(BigInteger.valueOf(5L).modInverse(fieldPrime)).mod(fieldPrime);
      base.y = baseY;
      BigInteger xSquared = baseY.pow(2);
      BigInteger one = BigInteger.ONE;
      // Solves the curve equation for x: x² = (y² − 1) / (d·y² + 1) mod p.
      xSquared = xSquared.subtract(one).multiply(curveD.multiply(baseY.pow(2)).add(one).modInverse(fieldPrime));
      // The candidate root is (x²)^((p+3)/8). If its square is not x², multiplying by sqrt(−1)
      // gives the other root.
      BigInteger root = xSquared.modPow(fieldPrime.add(BigInteger.valueOf(3L)).divide(BigInteger.valueOf(8L)), fieldPrime);
      BigInteger candidate = root;
      if (!root.pow(2).subtract(xSquared).mod(fieldPrime).equals(BigInteger.ZERO)) {
         candidate = root.multiply(sqrtMinusOne).mod(fieldPrime);
      }

      // pick the even root for x
      BigInteger baseX = candidate;
      if (candidate.testBit(0)) {
         baseX = fieldPrime.subtract(candidate);
      }

      base.x = baseX;
      basePointX = Field25519.fromBytes(toLittleEndian(curveD));
      basePointY = Field25519.fromBytes(toLittleEndian(twoD));
      basePointT = Field25519.fromBytes(toLittleEndian(sqrtMinusOne));
      // Row i holds (j+1)·256^i·B for j = 0..7. The inner loop adds step repeatedly, then eight
      // doublings multiply step by 256. For example, precomputed[1][2] is 3·256·B.
      precomputed = new CachedPoint[32][8];
      ExtendedPoint step = base;

      int i;
      for(i = 0; i < 32; ++i) {
         ExtendedPoint point = step;

         for(int j = 0; j < 8; ++j) {
            CachedPoint[] row = precomputed[i];
            CachedPoint cached = toCachedPoint(point);
            row[j] = cached;
            point = addPoints(point, step);
         }

         for(int k = 0; k < 8; ++k) {
            step = addPoints(step, step);
         }
      }

      // Adding 2B each pass fills precomputedBase with the odd multiples B, 3B, 5B, …, 15B.
      ExtendedPoint doubled = addPoints(base, base);
      precomputedBase = new CachedPoint[8];

      for(i = 0; i < 8; ++i) {
         CachedPoint[] table = precomputedBase;
         CachedPoint cached = toCachedPoint(base);
         table[i] = cached;
         base = addPoints(base, doubled);
      }

   }

   /**
    * Affine addition: x3 = (x1y2 + x2y1)/(1 + d·x1x2y1y2) and y3 = (y1y2 + x1x2)/(1 − d·x1x2y1y2).
    * Each call costs two modInverse operations.
    */
   public static ExtendedPoint addPoints(ExtendedPoint first, ExtendedPoint second) {
      ExtendedPoint sum = new ExtendedPoint(17, false);
      BigInteger product = ((BigInteger)first.x).multiply((BigInteger)second.x).multiply((BigInteger)first.y).multiply((BigInteger)second.y);
      product = curveD.multiply(product).mod(fieldPrime);
      sum.x = ((BigInteger)first.x).multiply((BigInteger)second.y).add(((BigInteger)second.x).multiply((BigInteger)first.y)).multiply(BigInteger.ONE.add(product).modInverse(fieldPrime)).mod(fieldPrime);
      sum.y = ((BigInteger)first.y).multiply((BigInteger)second.y).add(((BigInteger)first.x).multiply((BigInteger)second.x)).multiply(BigInteger.ONE.subtract(product).modInverse(fieldPrime)).mod(fieldPrime);
      return sum;
   }

   /**
    * Right-aligns the big-endian bytes in 32 bytes, then reverses them into little-endian. Inputs
    * here are reduced mod p, so they are below 2^255 and fit without overflowing the array.
    */
   public static byte[] toLittleEndian(BigInteger value) {
      byte[] result = new byte[32];
      byte[] bigEndian = value.toByteArray();
      System.arraycopy(bigEndian, 0, result, 32 - bigEndian.length, bigEndian.length);

      for(int i = 0; i < 16; ++i) {
         byte swap = result[i];
         result[i] = result[31 - i];
         result[31 - i] = swap;
      }

      return result;
   }

   /**
    * Cached form is (y+x, y−x, 2d·x·y), each reduced mod p and converted to limbs.
    */
   public static CachedPoint toCachedPoint(ExtendedPoint point) {
      long[] yPlusX = Field25519.fromBytes(toLittleEndian(((BigInteger)point.y).add((BigInteger)point.x).mod(fieldPrime)));
      long[] yMinusX = Field25519.fromBytes(toLittleEndian(((BigInteger)point.y).subtract((BigInteger)point.x).mod(fieldPrime)));
      return new CachedPoint(yPlusX, yMinusX, Field25519.fromBytes(toLittleEndian(twoD.multiply((BigInteger)point.x).multiply((BigInteger)point.y).mod(fieldPrime))));
   }
}
