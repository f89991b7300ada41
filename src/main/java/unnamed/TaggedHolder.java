package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.braviza.everycord.capture.CaptureService;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.Adler32;

import net.everycord.app.R;

/**
 * Each interface method assumes the slots were filled by the constructor that matches it. Apart
 * from the few methods that switch on kind, nothing checks that the holder was built for the role
 * being called.
 */
public final class TaggedHolder
        implements ResultCallback,
                SignerProvider,
                DataStreamRegistry,
                StreamVerifier,
                RawSigner,
                ListenerHost,
                ValueSupplier,
                SignatureVerifier,
                SectionReader,
                InstanceSupplier,
                DependencyProvider {

    /**
     * Fixed at construction. The two general constructors take it straight from the caller, so any
     * byte value can appear. The methods that switch on it treat every value they don't list as
     * their default role.
     */
    public final byte kind;
    /**
     * Meaning depends on the role. In the stream registry, primary maps stream ids to OpenStream
     * entries, secondary maps text topics to handlers and tertiary maps byte topics to handlers.
     * In the RSA roles, primary is the CryptoContext, secondary the key and tertiary the cached
     * Signature.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the RSA verification role as kind 5. tertiary starts null, so verifySignature and
     * createStreamVerifier create and initialise the Signature on first use.
     */
    public TaggedHolder(CryptoContext crypto, PublicKey publicKey) {
        this.kind = 5;
        this.tertiary = null;
        if (crypto == null) {
            Logger2.throwNullParameter("crypto");
            // throw null ends the constructor even if the reporting helper returns normally,
            // because throwing null raises a NullPointerException. No half-filled holder can
            // escape.
            throw null;
        }
        if (publicKey == null) {
            Logger2.throwNullParameter("publicKey");
            throw null;
        }
        this.primary = crypto;
        this.secondary = publicKey;
    }

    /**
     * Kind 0 keeps the application context rather than the context passed in, together with the
     * wall-clock time source and a new Counter.
     */
    public TaggedHolder(Context context) {
        this.kind = 0;
        this.primary = context.getApplicationContext();
        this.secondary = TimeSources.wallClock;
        this.tertiary = new Counter();
    }

    public TaggedHolder(View view) {
        this.kind = 3;
        this.primary = view;
        // secondary is a lazy value created with LazyMode.NONE whose initializer receives this
        // holder. It is not built until first read.
        this.secondary = LazyFactory.lazyOf(LazyMode.NONE, new ControllerInitializer(this, (byte) 0));
        WrapperAdapter readerWrapper = new WrapperAdapter();
        // On API level 30 and above, the adapter in tertiary targets a ViewCallback bound to the
        // view. Below that it targets a PathBuilder over the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCallback callback = new ViewCallback(view, (byte) 10);
            callback.view = view;
            readerWrapper.target = callback;
        } else {
            readerWrapper.target = new PathBuilder(view, (byte) 10);
        }
        this.tertiary = readerWrapper;
    }

    public TaggedHolder(byte b) {
        this.kind = b;
        // Case 10 is the listener role used by addListener and removeListener. Case 14 is a
        // multipart body, case 21 an Index and case 25 three separate one-element int arrays. Any
        // other byte builds the stream registry.
        switch (b) {
            case 10:
                this.primary = new Registry();
                this.secondary = new HashMap();
                return;
            case 14:
                // Case 14 stores the encoded form of a random UUID string in primary and the mixed
                // content type in secondary. tertiary gets the empty list that addEntry appends
                // parts to.
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                ByteSequence companion = ByteSequence.companion;
                this.primary = Bootstrap.encode(uuid);
                this.secondary = ContentTypes.mixed;
                this.tertiary = new ArrayList();
                return;
            case 21:
                long[] emptyValues = Defaults.empty;
                this.primary = new Index();
                return;
            case 25:
                this.primary = new int[]{0};
                this.secondary = new int[]{0};
                this.tertiary = new int[]{0};
                return;
            default:
                // These are the three maps read by closeAllStreams, onStreamHeader, onStreamChunk,
                // onStreamTrailer and setTextStreamHandler. Each single map call is synchronized.
                // Compound steps such as check-then-put lock the map object explicitly.
                this.primary = Collections.synchronizedMap(new LinkedHashMap());
                this.secondary = Collections.synchronizedMap(new LinkedHashMap());
                this.tertiary = Collections.synchronizedMap(new LinkedHashMap());
                return;
        }
    }

    /**
     * The slot order differs from the next constructor: the first object goes to tertiary, the
     * second to primary and the third to secondary.
     */
    public TaggedHolder(byte b, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = b;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * Stores the objects in slot order with the caller's kind. get uses this form with kind 9 to
     * build the upload scheduler that scheduleJob reads.
     */
    public TaggedHolder(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Kind 8 turns a named group into a curve object, kept in tertiary for decodePoint. primary
     * keeps the CryptoContext and secondary the ECParameterSpec.
     */
    public TaggedHolder(CryptoContext crypto, NamedGroupRef group) {
        this.kind = 8;
        int id = group.id;
        // Only curve groups other than ids 29 and 30 go on. Other groups, and curves for which
        // getParameters yields null, fall through to the "NamedGroup not supported" error at the
        // end.
        if (NamedGroups.isCurve(id) && (id < 29 || id > 30)) {
            String curveName = NamedGroups.curveName(id);
            ECParameterSpec spec = EcUtil.getParameters(crypto, new ECGenParameterSpec(curveName));
            if (spec != null) {
                this.primary = crypto;
                this.secondary = spec;
                EllipticCurve curve = spec.getCurve();
                BigInteger order = spec.getOrder();
                int cofactor = spec.getCofactor();
                ECField field = curve.getField();
                BigInteger coefA = curve.getA();
                BigInteger coefB = curve.getB();
                CurvePointBase result;
                // This is the prime-field branch. Any other field is cast to ECFieldF2m, so an
                // ECField of some third kind would raise a ClassCastException.
                if (field instanceof ECFieldFp) {
                    Object knownPrimes = PrimeCurve.knownPrimes;
                    BigInteger p = ((ECFieldFp) field).getP();
                    BigInteger cofactorValue = BigInteger.valueOf(cofactor);
                    FiniteField gf2 = FiniteFields.gf2;
                    int bitLength = p.bitLength();
                    // Requiring a positive p with at least two bits means p >= 2. A field of
                    // characteristic 0 or 1 is rejected before anything is built.
                    if (p.signum() <= 0 || bitLength < 2) {
                        Errors.invalidArgument("'characteristic' must be >= 2");
                        throw null;
                    }
                    FiniteField primeField;
                    selectField: {
                        // A bit length below 3 means p is 2 or 3, and those reuse the shared field
                        // objects. Every larger p gets a new FiniteField.
                        if (bitLength < 3) {
                            BigInteger one = BigNumbers.one;
                            if (p.bitLength() > 31) {
                                throw new ArithmeticException("BigInteger out of int range");
                            }
                            int intValue = p.intValue();
                            if (intValue == 2) {
                                primeField = FiniteFields.gf2;
                                break selectField;
                            }
                            if (intValue == 3) {
                                primeField = FiniteFields.gf3;
                                break selectField;
                            }
                        }
                        primeField = new FiniteField(p);
                    }
                    PrimeCurve primeCurve = new PrimeCurve(primeField);
                    result = primeCurve;
                    validation: {
                        // Validation is skipped for primes in the built-in known set and for
                        // primes cached by an earlier successful check. The cache lookup holds the
                        // cache's own lock.
                        if (!PrimeCurve.knownPrimes.contains(p)) {
                            PrimeCache cache = PrimeCurve.validatedPrimes;
                            boolean containsKey;
                            synchronized (cache) {
                                containsKey = ((WeakHashMap) cache.values).containsKey(p);
                            }
                            if (!containsKey) {
                                // The maximum size defaults to 1042 bits and the certainty to 100.
                                // Both can be changed through properties. A non-numeric property
                                // value makes Integer.parseInt throw NumberFormatException.
                                String maxSizeText = Props.get("org.bouncycastle.ec.fp_max_size");
                                int maxSize = maxSizeText != null ? Integer.parseInt(maxSizeText) : 1042;
                                String certaintyText = Props.get("org.bouncycastle.ec.fp_certainty");
                                int certainty;
                                if (certaintyText != null) {
                                    certainty = Integer.parseInt(certaintyText);
                                } else {
                                    certainty = 100;
                                }
                                int bits = p.bitLength();
                                // A p longer than the maximum is rejected before any primality
                                // work starts.
                                if (maxSize < bits) {
                                    Errors.invalidArgument("Fp q value out of range");
                                    throw null;
                                }
                                Primes.validate(p);
                                // Trial division by the small primes up to 211, then Miller-Rabin rounds.
                                primality: {
                                    // Breaking out of the primality block lands on the "Fp q value
                                    // not prime" error just after it. A remainder divisible by any
                                    // listed prime therefore rejects p without random testing.
                                    int r0 = p.mod(BigInteger.valueOf(223092870L)).intValue();
                                    if (r0 % 2 == 0 || r0 % 3 == 0 || r0 % 5 == 0 || r0 % 7 == 0 || r0 % 11 == 0
                                            || r0 % 13 == 0 || r0 % 17 == 0 || r0 % 19 == 0 || r0 % 23 == 0) {
                                        break primality;
                                    }
                                    int r1 = p.mod(BigInteger.valueOf(58642669L)).intValue();
                                    if (r1 % 29 == 0 || r1 % 31 == 0 || r1 % 37 == 0 || r1 % 41 == 0 || r1 % 43 == 0) {
                                        break primality;
                                    }
                                    int r2 = p.mod(BigInteger.valueOf(600662303L)).intValue();
                                    if (r2 % 47 == 0 || r2 % 53 == 0 || r2 % 59 == 0 || r2 % 61 == 0 || r2 % 67 == 0) {
                                        break primality;
                                    }
                                    int r3 = p.mod(BigInteger.valueOf(33984931L)).intValue();
                                    if (r3 % 71 == 0 || r3 % 73 == 0 || r3 % 79 == 0 || r3 % 83 == 0) {
                                        break primality;
                                    }
                                    int r4 = p.mod(BigInteger.valueOf(89809099L)).intValue();
                                    if (r4 % 89 == 0 || r4 % 97 == 0 || r4 % 101 == 0 || r4 % 103 == 0) {
                                        break primality;
                                    }
                                    int r5 = p.mod(BigInteger.valueOf(167375713L)).intValue();
                                    if (r5 % 107 == 0 || r5 % 109 == 0 || r5 % 113 == 0 || r5 % 127 == 0) {
                                        break primality;
                                    }
                                    int r6 = p.mod(BigInteger.valueOf(371700317L)).intValue();
                                    if (r6 % 131 == 0 || r6 % 137 == 0 || r6 % 139 == 0 || r6 % 149 == 0) {
                                        break primality;
                                    }
                                    int r7 = p.mod(BigInteger.valueOf(645328247L)).intValue();
                                    if (r7 % 151 == 0 || r7 % 157 == 0 || r7 % 163 == 0 || r7 % 167 == 0) {
                                        break primality;
                                    }
                                    int r8 = p.mod(BigInteger.valueOf(1070560157L)).intValue();
                                    if (r8 % 173 == 0 || r8 % 179 == 0 || r8 % 181 == 0 || r8 % 191 == 0) {
                                        break primality;
                                    }
                                    int r9 = p.mod(BigInteger.valueOf(1596463769L)).intValue();
                                    if (r9 % 193 == 0 || r9 % 197 == 0 || r9 % 199 == 0 || r9 % 211 == 0) {
                                        break primality;
                                    }
                                    SecureRandom random = SecureRandoms.get();
                                    int iterations;
                                    // The number of Miller-Rabin rounds depends on the bit size
                                    // and the certainty. A 256-bit p with certainty 100 takes the
                                    // under-512 branch: certainty becomes 100 - 79 = 21 and
                                    // iterations = 40 + 21 / 2 = 50. A 768-bit p gets 7 rounds,
                                    // and a 2048-bit p gets 3.
                                    if (bits >= 1536) {
                                        if (certainty <= 100) {
                                            iterations = 3;
                                        } else if (certainty > 128) {
                                            certainty -= 127;
                                            iterations = certainty / 2 + 4;
                                        } else {
                                            iterations = 4;
                                        }
                                    } else if (bits < 1024) {
                                        if (bits >= 512) {
                                            if (certainty <= 80) {
                                                iterations = 5;
                                            } else if (certainty <= 100) {
                                                iterations = 7;
                                            } else {
                                                certainty -= 99;
                                                iterations = certainty / 2 + 7;
                                            }
                                        } else {
                                            iterations = 40;
                                            if (certainty > 80) {
                                                certainty -= 79;
                                                iterations = 40 + certainty / 2;
                                            }
                                        }
                                    } else if (certainty > 100) {
                                        if (certainty <= 112) {
                                            iterations = 5;
                                        } else {
                                            certainty -= 111;
                                            iterations = certainty / 2 + 5;
                                        }
                                    } else {
                                        iterations = 4;
                                    }
                                    BigInteger one = Primes.one;
                                    BigInteger two = Primes.two;
                                    Primes.validate(p);
                                    if (random == null) {
                                        Errors.invalidArgument("'random' cannot be null");
                                        throw null;
                                    }
                                    if (iterations < 1) {
                                        Errors.invalidArgument("'iterations' must be > 0");
                                        throw null;
                                    }
                                    // A p of bit length 2 skips the rounds. Otherwise an even p is
                                    // rejected outright.
                                    if (p.bitLength() != 2) {
                                        if (!p.testBit(0)) {
                                            Errors.invalidArgument("Fp q value not prime");
                                            throw null;
                                        }
                                        BigInteger pMinusOne = p.subtract(one);
                                        BigInteger pMinusTwo = p.subtract(two);
                                        // p - 1 is split as 2^s times oddPart, with s the lowest
                                        // set bit. For p = 13, p - 1 = 12 = 4 * 3, so s = 2 and
                                        // oddPart = 3.
                                        int lowestSetBit = pMinusOne.getLowestSetBit();
                                        BigInteger oddPart = pMinusOne.shiftRight(lowestSetBit);
                                        rounds: for (int round = 0; round < iterations; round++) {
                                            // Each round draws a witness with bounds 2 and p - 2
                                            // and raises it to oddPart mod p. A result of 1 or p -
                                            // 1 passes the round at once.
                                            BigInteger witness = BigNumbers.randomInRange(two, pMinusTwo, random)
                                                    .modPow(oddPart, p);
                                            if (!witness.equals(one) && !witness.equals(pMinusOne)) {
                                                // Otherwise the value is squared up to s - 1 times.
                                                // Reaching p - 1 passes the round. Reaching 1 first,
                                                // or running out of squarings, proves p composite
                                                // and throws.
                                                for (int step = 1; step < lowestSetBit; step++) {
                                                    witness = witness.modPow(two, p);
                                                    if (witness.equals(pMinusOne)) {
                                                        continue rounds;
                                                    }
                                                    if (witness.equals(one)) {
                                                        break;
                                                    }
                                                }
                                                Errors.invalidArgument("Fp q value not prime");
                                                throw null;
                                            }
                                        }
                                    }
                                    // After a pass, p goes into the weak map and into the ring at
                                    // position, which wraps modulo the ring length. Because the
                                    // ring holds strong references, the most recent primes stay in
                                    // the WeakHashMap while they remain in the ring.
                                    synchronized (cache) {
                                        ((WeakHashMap) cache.values).put(p, Boolean.TRUE);
                                        BigInteger[] ring = (BigInteger[]) cache.ring;
                                        int position = cache.position;
                                        ring[position] = p;
                                        cache.position = (position + 1) % ring.length;
                                    }
                                    break validation;
                                }
                                Errors.invalidArgument("Fp q value not prime");
                                throw null;
                            }
                        }
                    }
                    // r is set only for primes of at least 96 bits whose top 64 bits are all ones,
                    // which is what a shifted longValue of -1 shows. It then equals 2^bits - p.
                    // For p = 2^192 - 2^64 - 1 this gives r = 2^64 + 1. For any other prime r is
                    // null.
                    primeCurve.q = p;
                    int bitCount = p.bitLength();
                    primeCurve.r = bitCount >= 96 && p.shiftRight(bitCount - 64).longValue() == -1L
                            ? EcConstants.one.shiftLeft(bitCount).subtract(p) : null;
                    // tertiary is assigned only once the whole curve is built, so a failed check
                    // leaves no partly filled curve in the holder.
                    primeCurve.infinityPoint = new CurvePoint(result, null, null, (byte) 1);
                    result.coefA = primeCurve.fromBigInteger(coefA);
                    result.coefB = primeCurve.fromBigInteger(coefB);
                    result.order = order;
                    result.cofactor = cofactorValue;
                    result.coordinateSystem = 4;
                } else {
                    ECFieldF2m f2m = (ECFieldF2m) field;
                    int m = f2m.getM();
                    int[] midTerms = f2m.getMidTermsOfReductionPolynomial();
                    int[] terms = new int[3];
                    // Sorts the middle terms of the reduction polynomial in ascending order.
                    sortTerms: {
                        // A single middle term means a trinomial, and terms[1] and terms[2] stay
                        // 0. Three terms are sorted ascending. Any other count is rejected.
                        if (midTerms.length == 1) {
                            terms[0] = midTerms[0];
                        } else {
                            if (midTerms.length != 3) {
                                Errors.invalidArgument("Only Trinomials and pentanomials supported");
                                throw null;
                            }
                            // Example: for the middle terms {10, 2, 7}, the test first < second
                            // fails, so control reaches the lower half. There 2 < 7 puts 2 first,
                            // and 10 > 7 orders the rest as 7 then 10.
                            int first = midTerms[0];
                            int second = midTerms[1];
                            if (first < second) {
                                int third = midTerms[2];
                                if (first < third) {
                                    terms[0] = first;
                                    if (second < third) {
                                        terms[1] = second;
                                        terms[2] = third;
                                        break sortTerms;
                                    }
                                    terms[1] = third;
                                    terms[2] = midTerms[1];
                                    break sortTerms;
                                }
                            }
                            int third = midTerms[2];
                            if (second < third) {
                                terms[0] = second;
                                int head = midTerms[0];
                                if (head < third) {
                                    terms[1] = head;
                                    terms[2] = third;
                                } else {
                                    terms[1] = third;
                                    terms[2] = head;
                                }
                            } else {
                                terms[0] = third;
                                int head = midTerms[0];
                                if (head < second) {
                                    terms[1] = head;
                                    terms[2] = midTerms[1];
                                } else {
                                    terms[1] = second;
                                    terms[2] = head;
                                }
                            }
                        }
                    }
                    int k1 = terms[0];
                    int k2 = terms[1];
                    int k3 = terms[2];
                    BigInteger cofactorValue = BigInteger.valueOf(cofactor);
                    String maxSizeText = Props.get("org.bouncycastle.ec.max_f2m_field_size");
                    // An extension degree m above the limit is rejected. The limit defaults to
                    // 1142 and can be changed through a property.
                    if (m > (maxSizeText != null ? Integer.parseInt(maxSizeText) : 1142)) {
                        Errors.invalidArgument(Texts.concat(m, "field size out of range: "));
                        throw null;
                    }
                    int[] exponents;
                    // k2 and k3 both zero select the trinomial exponent list {0, k1, m}. Otherwise
                    // the pentanomial list {0, k1, k2, k3, m} is used.
                    if ((k2 | k3) == 0) {
                        exponents = new int[]{0, k1, m};
                    } else {
                        exponents = new int[]{0, k1, k2, k3, m};
                    }
                    FiniteField gf2 = FiniteFields.gf2;
                    if (exponents[0] != 0) {
                        Errors.invalidArgument("Irreducible polynomials in GF(2) must have constant term");
                        throw null;
                    }
                    // Exponents must strictly increase. For m = 163 with terms 2, 7 and 10, the
                    // list {0, 2, 7, 10, 163} passes. A middle term of 0, or one not below m,
                    // fails.
                    for (int index = 1; index < exponents.length; index++) {
                        if (exponents[index] <= exponents[index - 1]) {
                            Errors.invalidArgument("Polynomial exponents must be monotonically increasing");
                            throw null;
                        }
                    }
                    FiniteField baseField = FiniteFields.gf2;
                    Polynomial polynomial = new Polynomial(exponents);
                    ExtensionField extensionField = new ExtensionField(baseField, polynomial);
                    BinaryCurve binaryCurve = new BinaryCurve(extensionField);
                    result = binaryCurve;
                    // The disable properties are checked after the field objects exist but before
                    // anything is stored. Setting either property makes this constructor throw for
                    // every binary curve.
                    if (Props.isTrue("org.bouncycastle.ec.disable")) {
                        Assertions.failUnsupported("F2M disabled by \"org.bouncycastle.ec.disable\"");
                        throw null;
                    }
                    if (Props.isTrue("org.bouncycastle.ec.disable_f2m")) {
                        Assertions.failUnsupported("F2M disabled by \"org.bouncycastle.ec.disable_f2m\"");
                        throw null;
                    }
                    binaryCurve.m = m;
                    binaryCurve.k1 = k1;
                    binaryCurve.k2 = k2;
                    binaryCurve.k3 = k3;
                    result.order = order;
                    result.cofactor = cofactorValue;
                    binaryCurve.infinityPoint = new CurvePoint(result, null, null, (byte) 0);
                    result.coefA = binaryCurve.fromBigInteger(coefA);
                    result.coefB = binaryCurve.fromBigInteger(coefB);
                    result.coordinateSystem = 6;
                }
                this.tertiary = result;
                return;
            }
        }
        Errors.invalidArgument("NamedGroup not supported: ".concat(NamedGroups.describe(id)));
        throw null;
    }

    /**
     * Sets up a hash-based DRBG state at strength 256. It uses the HashFunction in primary, the
     * bytes in secondary as additional input and the bytes in tertiary as a personalization
     * string. Each call asks the entropy source for fresh entropy.
     */
    public final DrbgState deriveKey(EntropySource entropySource) {
        Object defaults = DrbgState.defaults;
        HashFunction digest = (HashFunction) this.primary;
        byte[] personalizationString = (byte[]) this.tertiary;
        byte[] additionalInput = (byte[]) this.secondary;
        DrbgState result = new DrbgState();
        // The requested strength 256 is checked against the table entry for "SHA-512". The lookup
        // is by that name, not by the digest actually held in primary.
        if (256 <= ((Integer) DrbgUtil.strengths.get("SHA-512")).intValue()) {
            result.digest = digest;
            result.entropySource = entropySource;
            result.strength = 256;
            int intValue = (Integer) DrbgState.seedLengths.get("SHA-512");
            result.seedLength = intValue;
            byte[] entropy = entropySource.getEntropy();
            // The entropy must be at least (256 + 7) / 8 = 32 bytes long. A shorter array is
            // reported as insufficient entropy.
            if (entropy.length >= (256 + 7) / 8) {
                // The seed material is the entropy, then the secondary bytes, then the tertiary
                // bytes, derived down to seedLength bytes.
                byte[] seed = DrbgUtil.derive(digest, ByteArrays.concat(entropy, additionalInput, personalizationString), intValue);
                result.value = seed;
                // The constant is derived from the seed with one zero byte put in front. An n-byte
                // seed becomes an (n + 1)-byte array whose first byte is 0.
                byte[] bArr = new byte[seed.length + 1];
                System.arraycopy(seed, 0, bArr, 1, seed.length);
                result.constant = DrbgUtil.derive(digest, bArr, intValue);
                result.reseedCounter = 1L;
                return result;
            }
            Errors.invalidState("Insufficient entropy provided by entropy source");
            // The null return is reached only if the error helper returns instead of throwing.
            return null;
        }
        Errors.invalidArgument("Requested security strength is not supported by the derivation function");
        return null;
    }

    @Override
    public final Object get() {
        // Resolves the three providers at call time and returns a new kind 9 holder. Its context,
        // event store and settings slots are exactly what scheduleJob casts.
        Context context = (Context) ((DependencyProvider) this.primary).get();
        EventStore eventStore = (EventStore) ((DependencyProvider) this.secondary).get();
        SchedulerSettings settings = (SchedulerSettings) ((DependencySupplier) this.tertiary).get();
        return new TaggedHolder(context, eventStore, settings, (byte) 9);
    }

    @Override
    public final void closeAllStreams() {
        // Holding the map's lock, closes each open stream's channel with a message-less
        // StreamError and then empties the map. The values are copied into a list first, and that
        // list is what gets iterated.
        Map map = (Map) this.primary;
        map.getClass();
        synchronized (map) {
            Iterator it = ((List) ListUtils.toList((Iterable) ((Map) this.primary).values())).iterator();
            while (it.hasNext()) {
                Pipeline channel = ((OpenStream) it.next()).channel;
                channel.closeWithError(new StreamError(null), false);
            }
            ((Map) this.primary).clear();
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 20:
                View view = (View) obj;
                ViewGroup viewGroup = (ViewGroup) this.secondary;
                View view2 = (View) this.primary;
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                if (layoutParams != null) {
                    // The inflated view takes the placeholder's id and layout params. It replaces
                    // the placeholder at the same child index, so sibling order is kept, and is
                    // then made View.VISIBLE and attached.
                    view.setId(R.id.exo_media_route_button_placeholder);
                    view.setLayoutParams(layoutParams);
                    int indexOfChild = viewGroup.indexOfChild(view2);
                    viewGroup.removeView(view2);
                    viewGroup.addView(view, indexOfChild);
                    view.setVisibility(0);
                    ((RouteButtonHost) this.tertiary).delegate.attachButton(view, true);
                    return;
                } else {
                    // Without layout params nothing is replaced, and the placeholder stays in the
                    // parent.
                    Errors.invalidState("The media route button placeholder missing layout params.");
                    return;
                }
            default:
                ((RequestState) this.tertiary).pendingFuture = null;
                return;
        }
    }

    @Override
    public final void consumeSection(ByteReader reader) {
        ((TimestampShifter) this.secondary).getClass();
        String unusedValue = IndexUtils.value;
        TimestampShifter shifter = (TimestampShifter) this.secondary;
        long timeUs;
        // -9223372036854775807L marks an unset timestamp.
        synchronized (shifter) {
            long lastTimestampUs = shifter.lastTimestampUs;
            timeUs = lastTimestampUs != -9223372036854775807L ? lastTimestampUs + shifter.offsetUs : shifter.firstTimestampUs();
        }
        TimestampShifter shifter2 = (TimestampShifter) this.secondary;
        long offsetUs;
        synchronized (shifter2) {
            offsetUs = shifter2.offsetUs;
        }
        // A section arriving before both the time and the offset are known is dropped without
        // being written.
        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            StreamFormat format = (StreamFormat) this.primary;
            // The format is rebuilt only when the offset changes. The new StreamFormat replaces
            // primary and is sent to the sink before the data, so this sample is written under the
            // updated format.
            if (offsetUs != format.offsetUs) {
                StreamFormatBuilder builder = format.toBuilder();
                builder.offsetUs = offsetUs;
                StreamFormat updated = new StreamFormat(builder);
                this.primary = updated;
                ((SampleSink) this.tertiary).setFormat(updated);
            }
            // All remaining bytes are written as one sample. A single metadata record then gives
            // its time, flag value 1, that size and an offset of 0.
            int remaining = reader.remaining();
            ((SampleSink) this.tertiary).writeData(remaining, reader);
            ((SampleSink) this.tertiary).writeMetadata(timeUs, 1, remaining, 0, null);
        }
    }

    @Override
    public final void initialize(TimestampShifter shifter, OutputFactory outputFactory, TrackIds trackIds) {
        // Must run before consumeSection. trackIds are generated and then checked before the track
        // is requested, and the sink receives the current format straight away.
        this.secondary = shifter;
        trackIds.generate();
        trackIds.check();
        SampleSink sink = outputFactory.track(trackIds.trackId, 5);
        this.tertiary = sink;
        sink.setFormat((StreamFormat) this.primary);
    }

    @Override
    public final boolean verifySignature(SignedData certificate, byte[] message) {
        SigAlgorithm algorithm = (SigAlgorithm) certificate.algorithm;
        try {
            // The Signature is created once and kept in tertiary. After verify, a JCA Signature
            // returns to its verify-initialised state, so later calls reuse it with the same
            // public key.
            if (((Signature) this.tertiary) == null) {
                Signature created = ((JcaHelper) ((CryptoContext) this.primary).helper).createSignature("NoneWithRSA");
                this.tertiary = created;
                created.initVerify((PublicKey) this.secondary);
            }
            Signature signature = (Signature) this.tertiary;
            // With an algorithm given, only signature type 1 is accepted. The message is treated
            // as a hash and wrapped in a DER DigestInfo-style record: the digest algorithm id with
            // NULL parameters, plus the hash as an octet string. That encoding is what NoneWithRSA
            // then checks. Without an algorithm, the raw message bytes are verified.
            if (algorithm != null) {
                if (algorithm.signatureType != 1) {
                    throw new IllegalStateException("Invalid algorithm: " + algorithm);
                }
                AlgorithmRef algorithmRef = new AlgorithmRef(ConstantTime.digestId(algorithm.hashType), AsnNull.instance);
                byte[] hash = ByteArrays.copy(message);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                new DigestRecord(algorithmRef, new OctetBlock(hash)).encodeTo(new AsnWriter(byteArrayOutputStream, (byte) 1), true);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                signature.update(byteArray, 0, byteArray.length);
            } else {
                signature.update(message, 0, message.length);
            }
            return signature.verify((byte[]) certificate.signature);
        } catch (GeneralSecurityException e) {
            // Crypto failures go to the assertion helper with the exception as cause. false is
            // returned only if that helper returns.
            Assertions.failWithCause("unable to process signature: ", e.getMessage(), e);
            return false;
        }
    }

    @Override
    public final void onStreamTrailer(StreamTrailer trailer) {
        // Handles the end of a stream that onStreamHeader registered. The map entry is not removed
        // here.
        OpenStream openStream = (OpenStream) ((Map) this.primary).get(trailer.streamId());
        if (openStream != null) {
            StreamInfo info = openStream.info;
            Pipeline channel = openStream.channel;
            EncryptionType encryptionType = info.encryptionType();
            EncryptionType none = EncryptionType.NONE;
            // A stream whose recorded encryption type is not NONE has its channel closed with an
            // explanatory error. The method then still goes on to the length and reason checks.
            if (none != encryptionType) {
                StringBuilder sb = new StringBuilder();
                sb.append("Encryption type mismatch for stream ");
                sb.append(trailer.streamId());
                sb.append(". Expected ");
                sb.append(info.encryptionType());
                sb.append(", got ");
                sb.append(none);
                channel.closeWithError(new StreamError(sb.toString()), false);
            }
            Long totalLength = info.totalLength();
            if (totalLength != null) {
                // When a total length was announced, the received count must match it exactly. If
                // 90 of 100 bytes arrived, the channel is closed with an error and the reason is
                // ignored.
                if (openStream.receivedBytes != totalLength.longValue()) {
                    channel.closeWithError(new StreamError(null), false);
                    return;
                }
            }
            String reason = trailer.reason();
            // A non-empty reason closes the channel with that text as the error. A null or empty
            // reason completes it normally.
            if (reason != null && reason.length() != 0) {
                channel.closeWithError(new StreamError(reason), false);
                return;
            } else {
                channel.complete(null);
                return;
            }
        }
        LogLevel warn = LogLevel.WARN;
        // A trailer for an unknown id is only logged, and only when WARN passes the default log
        // level.
        if (warn.compareTo(AppUtils.defaultLogLevel) >= 0) {
            UserUtils.log(warn, null, "Received trailer for unknown stream: " + trailer.streamId());
        }
    }

    @Override
    public final void addListener(Executor executor, StateListener listener) {
        // Listeners map to the executor they are called on. Adding one to an empty map posts
        // ListenerTask 1 to the main-thread executor instead of calling the listener. Adding one
        // to a non-empty map calls the new listener on its own executor. Re-adding a listener
        // replaces its executor.
        synchronized ((HashMap) this.secondary) {
            boolean isEmpty = ((HashMap) this.secondary).isEmpty();
            ((HashMap) this.secondary).put(listener, executor);
            if (isEmpty) {
                ScheduledExecutorService mainExecutor = Dimens.mainThreadExecutor();
                ListenerTask task = new ListenerTask(this, (byte) 1);
                ((LooperExecutor) mainExecutor).execute(task);
            } else {
                executor.execute(new ListenerCall(this, listener, (byte) 26));
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 20:
                ((View) this.primary).setVisibility(8);
                return;
            default:
                ((RequestState) this.tertiary).pendingFuture = null;
                // In the default role, the pending future is dropped, every capture queued in
                // primary is resubmitted in order to the sink in secondary, and the queue is
                // emptied.
                ArrayList arrayList = (ArrayList) this.primary;
                if (!arrayList.isEmpty()) {
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((CaptureHost) ((CaptureRequestSink) this.secondary)).submitRequest((PendingCapture) arrayList.get(i));
                    }
                    arrayList.clear();
                }
                return;
        }
    }

    @Override
    public final void onStreamChunk(StreamChunk chunk) {
        ByteBlock content = chunk.content();
        // Chunks with no content, or for an id not in the map, are ignored without logging.
        if (content != null) {
            OpenStream openStream = (OpenStream) ((Map) this.primary).get(chunk.streamId());
            if (openStream != null) {
                Pipeline channel = openStream.channel;
                StreamInfo info = openStream.info;
                EncryptionType encryptionType = info.encryptionType();
                EncryptionType none = EncryptionType.NONE;
                if (none != encryptionType) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Encryption type mismatch for stream ");
                    sb.append(chunk.streamId());
                    sb.append(". Expected ");
                    sb.append(info.encryptionType());
                    sb.append(", got ");
                    sb.append(none);
                    channel.closeWithError(new StreamError(sb.toString()), false);
                }
                // The new total is checked against the announced length before it is stored. With
                // 90 bytes received, a 20-byte chunk and a total of 100, the sum 110 exceeds 100.
                // The channel is closed and the counter stays at 90.
                long size = openStream.receivedBytes + content.size();
                Long totalLength = info.totalLength();
                if (totalLength != null && size > totalLength) {
                    channel.closeWithError(new StreamError(null), false);
                    return;
                }
                openStream.receivedBytes = size;
                byte[] bytes = content.toBytes();
                // The copied bytes are sent on the stream's channel, whose unbounded capacity was
                // set when the header arrived.
                bytes.getClass();
                channel.send(bytes);
            }
        }
    }

    @Override
    public final StreamVerifier createStreamVerifier(SignedData certificate) {
        PublicKey publicKey = (PublicKey) this.secondary;
        CryptoContext cryptoContext = (CryptoContext) this.primary;
        SigAlgorithm algorithm = (SigAlgorithm) certificate.algorithm;
        if (algorithm != null && algorithm.signatureType == 1 && Security.getProvider("SunMSCAPI") != null) {
            try {
                if (((Signature) this.tertiary) == null) {
                    Signature created = ((JcaHelper) cryptoContext.helper).createSignature("NoneWithRSA");
                    this.tertiary = created;
                    created.initVerify(publicKey);
                }
                Provider provider = ((Signature) this.tertiary).getProvider();
                if (provider == null) {
                    return null;
                }
                if (!"SunMSCAPI".equals(provider.getName())) {
                    return null;
                }
            } catch (GeneralSecurityException unused) {
            }
            cryptoContext.getClass();
            return cryptoContext.createVerifier(InviteStateProvider.algorithmName(algorithm), null, (byte[]) certificate.signature, publicKey);
        }
        return null;
    }

    @Override
    public final byte[] signRaw(SigAlgorithm algorithm, byte[] bArr) throws TlsAlertException {
        // Only kind 4 can sign. Every other kind throws UnsupportedOperationException.
        switch (this.kind) {
            case 4:
                try {
                    CryptoContext cryptoContext = (CryptoContext) this.primary;
                    // The finally block clears tertiary after every attempt, success or failure,
                    // so each call builds and initialises a new Signature with the context's
                    // random source.
                    if (((Signature) this.tertiary) == null) {
                        Signature created = ((JcaHelper) cryptoContext.helper).createSignature("NoneWithRSA");
                        this.tertiary = created;
                        created.initSign((PrivateKey) this.secondary, (SecureRandom) cryptoContext.random);
                    }
                    Signature signature = (Signature) this.tertiary;
                    // A type-1 algorithm replaces the input with its DigestInfo-style DER encoding
                    // before signing, as in verifySignature. A null algorithm signs the bytes as
                    // given.
                    if (algorithm != null) {
                        if (algorithm.signatureType != 1) {
                            throw new IllegalStateException("Invalid algorithm: " + algorithm);
                        }
                        AlgorithmRef algorithmRef = new AlgorithmRef(ConstantTime.digestId(algorithm.hashType), AsnNull.instance);
                        byte[] hash = ByteArrays.copy(bArr);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        new DigestRecord(algorithmRef, new OctetBlock(hash)).encodeTo(new AsnWriter(byteArrayOutputStream, (byte) 1), true);
                        bArr = byteArrayOutputStream.toByteArray();
                    }
                    signature.update(bArr, 0, bArr.length);
                    return signature.sign();
                } catch (GeneralSecurityException e) {
                    // Any GeneralSecurityException is rethrown as a TlsAlertException with code 80
                    // that carries the original exception.
                    throw new TlsAlertException((short) 80, null, e);
                } finally {
                    this.tertiary = null;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void setTextStreamHandler(String str, StreamHandler handler) {
        // Registration takes the map's lock, so two threads can't both register the same topic. A
        // second handler for a topic throws IllegalArgumentException and leaves the first in
        // place.
        Map map = (Map) this.secondary;
        map.getClass();
        synchronized (map) {
            if (((Map) this.secondary).containsKey(str)) {
                throw new IllegalArgumentException("A text stream handler for topic " + str + " has already been set.");
            }
            Map map2 = (Map) this.secondary;
            map2.getClass();
            map2.put(str, handler);
        }
    }

    @Override
    public final boolean isVerified() {
        try {
            return ((Signature) this.primary).verify((byte[]) this.tertiary);
        } catch (SignatureException e) {
            Alerts.report(80, e, null);
            return false;
        }
    }

    @Override
    public final StreamAdapter getOutputStream() {
        // Returns the adapter set up by the kind 7 constructor. Writing to it updates the
        // Signature that isVerified later checks.
        return (StreamAdapter) this.secondary;
    }

    @Override
    public final KeyExchange createKeyExchange() {
        // The key exchange keeps a reference to this holder, so it uses the same slots.
        return new SignerKeyExchange(this, (byte) 1);
    }

    @Override
    public final SignatureHolder createStreamSigner(SigAlgorithm algorithm) {
        switch (this.kind) {
            case 4:
                PrivateKey privateKey = (PrivateKey) this.secondary;
                CryptoContext cryptoContext = (CryptoContext) this.primary;
                SignatureHolder signatureHolder = null;
                // Kind 4 mirrors createStreamVerifier: a signer exists only for type-1 algorithms
                // while "SunMSCAPI" is installed and the cached Signature came from that provider.
                // Otherwise the result is null.
                if (algorithm != null && 1 == algorithm.signatureType && Security.getProvider("SunMSCAPI") != null) {
                    try {
                        if (((Signature) this.tertiary) == null) {
                            Signature created = ((JcaHelper) cryptoContext.helper).createSignature("NoneWithRSA");
                            this.tertiary = created;
                            created.initSign(privateKey, (SecureRandom) cryptoContext.random);
                        }
                        Provider provider = ((Signature) this.tertiary).getProvider();
                        if (provider == null) {
                            return signatureHolder;
                        }
                        if (!"SunMSCAPI".equals(provider.getName())) {
                            return signatureHolder;
                        }
                    } catch (GeneralSecurityException unused) {
                    }
                    cryptoContext.getClass();
                    signatureHolder = cryptoContext.createSigner(InviteStateProvider.algorithmName(algorithm), null, privateKey, true);
                }
                return signatureHolder;
            default:
                SignatureHolder signatureHolder2 = null;
                if (algorithm != null) {
                    // In the default role, the kind 6 holder, only an algorithm whose scheme code
                    // is 1800 gives a signer. It is an "SM3withSM2" signer over the private key in
                    // secondary, using new SignatureParams.
                    if (SchemeCodes.codeOf(algorithm) == 1800) {
                        byte[] digest = (byte[]) this.tertiary;
                        SignatureParams jcaJceHelper = new SignatureParams();
                        ByteArrays.copy(digest);
                        return ((CryptoContext) this.primary).createSigner("SM3withSM2", jcaJceHelper, (PrivateKey) this.secondary, true);
                    }
                }
                // A null algorithm or any other scheme goes to the failure helper. null is
                // returned only if that helper returns.
                ThrowingHelper.failStateWithText("Invalid algorithm: ", algorithm);
                return signatureHolder2;
        }
    }

    @Override
    public final void removeListener(StateListener listener) {
        // Removal holds the same lock as addListener. Whenever the map is empty afterwards,
        // ListenerTask 0 is posted to the main-thread executor, even if the listener was never
        // registered.
        synchronized ((HashMap) this.secondary) {
            ((HashMap) this.secondary).remove(listener);
            if (((HashMap) this.secondary).isEmpty()) {
                ScheduledExecutorService mainExecutor = Dimens.mainThreadExecutor();
                ListenerTask task = new ListenerTask(this, (byte) 0);
                ((LooperExecutor) mainExecutor).execute(task);
            }
        }
    }

    @Override
    public final void onStreamHeader(StreamHeader header, String str) {
        StreamInfo info;
        LogLevel error = LogLevel.ERROR;
        LogLevel threshold = AppUtils.defaultLogLevel;
        try {
            int contentKind = header.contentKind();
            // A content kind of 0 maps to -1. Other kinds go through the case table. Table value 1
            // means text, 2 means bytes, and 3 or -1 means no content header. Any other value
            // throws NoMatchingCaseException, which the catch below logs like any other exception.
            int i = contentKind == 0 ? -1 : StreamHeaderCases.contentKinds[NavigationHelper.ordinalOf(contentKind)];
            if (i != -1) {
                if (i == 1) {
                    info = new TextStreamInfo(header, Objects.requireNonNull(header.textHeader()));
                } else if (i == 2) {
                    info = new ByteStreamInfo(header, Objects.requireNonNull(header.byteHeader()));
                } else if (i == 3) {
                    LogLevel infoLevel = LogLevel.INFO;
                    if (infoLevel.compareTo(threshold) >= 0) {
                        UserUtils.log(infoLevel, null, "received header with non-set content header. streamId: " + header.streamId() + ", topic: " + header.topic());
                    }
                    info = null;
                } else {
                    throw new NoMatchingCaseException();
                }
            } else {
                LogLevel infoLevel = LogLevel.INFO;
                if (infoLevel.compareTo(threshold) >= 0) {
                    UserUtils.log(infoLevel, null, "received header with non-set content header. streamId: " + header.streamId() + ", topic: " + header.topic());
                }
                info = null;
            }
        } catch (Exception e) {
            if (error.compareTo(threshold) >= 0) {
                UserUtils.log(error, e, "Exception when processing new stream header.");
            }
            info = null;
        }
        if (info != null) {
            Map map = (Map) this.primary;
            // A header for an id that is already open is ignored, with a warning when WARN is
            // enabled. The existing stream is untouched.
            if (map.containsKey(info.streamId())) {
                LogLevel warn = LogLevel.WARN;
                if (warn.compareTo(threshold) >= 0) {
                    UserUtils.log(warn, null, "Stream already open for id " + info.streamId());
                    return;
                }
                return;
            }
            StreamHandler handler;
            // Map.get yields null when no handler is registered for the topic, and HandlerInvoker
            // is then built around that null.
            if (info instanceof ByteStreamInfo) {
                Map byteHandlers = (Map) this.tertiary;
                ByteStreamInfo byteInfo = (ByteStreamInfo) info;
                StreamHandler registered = (StreamHandler) byteHandlers.get(byteInfo.topic);
                handler = new HandlerInvoker(registered, byteInfo, (byte) 0);
            } else if (info instanceof TextStreamInfo) {
                Map textHandlers = (Map) this.secondary;
                TextStreamInfo textInfo = (TextStreamInfo) info;
                StreamHandler registered = (StreamHandler) textHandlers.get(textInfo.topic);
                handler = new HandlerInvoker(registered, textInfo, (byte) 1);
            } else {
                ErrorReporter.unreachable();
                return;
            }
            // The channel has capacity Integer.MAX_VALUE with the SUSPEND policy. Its entry is
            // stored in the map and its close handler set before the user handler runs, so
            // onStreamChunk can find the stream as soon as reading starts.
            Pipeline channel = FetchStatusHelper.createChannel(Integer.MAX_VALUE, OverflowPolicy.SUSPEND, null, 4);
            OpenStream openStream = new OpenStream(info, SystemClock.elapsedRealtime(), channel);
            map.put(info.streamId(), openStream);
            channel.setOnClose(new StreamCloseHandler(this, info, (byte) 0));
            LogLevel debug = LogLevel.DEBUG;
            if (debug.compareTo(threshold) >= 0) {
                UserUtils.log(debug, null, "Opened stream " + info.streamId());
            }
            // Exceptions from the user handler are logged at ERROR and not rethrown, so one
            // handler cannot break header processing.
            try {
                handler.handle(channel, new SenderIdentity(str));
            } catch (Exception e2) {
                if (error.compareTo(threshold) >= 0) {
                    UserUtils.log(error, e2, "Unhandled exception when invoking stream handler!");
                }
            }
        }
    }

    public final void addEntry(String key, String value) {
        // A null value fails at once through getClass. Parts are appended to the tertiary list in
        // call order.
        value.getClass();
        FormPart part = PartFactory.formPart(key, null, RandomSource.create(value, null));
        ((ArrayList) this.tertiary).add(part);
    }

    public final void removeHandler() {
        // Removes the thunk in tertiary from the list stored under the key in secondary. The list
        // is written back to the index only when it is still non-empty afterwards. If it held only
        // that thunk, nothing is stored.
        Index index = (Index) this.primary;
        String str = (String) this.secondary;
        List list = (List) index.lookup(str);
        if (list != null) {
            list.remove((Thunk) this.tertiary);
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        index.store(str, list);
    }

    public final CurvePoint decodePoint(byte[] bArr) {
        CurvePointBase curve = (CurvePointBase) this.tertiary;
        // Each coordinate takes fieldSize bytes, rounded up. A 256-bit field gives (256 + 7) / 8 =
        // 32, so a compressed point is 33 bytes and an uncompressed or hybrid point 65. An empty
        // array fails with ArrayIndexOutOfBoundsException when the first byte is read.
        int fieldSize = (curve.fieldSize() + 7) / 8;
        byte encoding = bArr[0];
        CurvePoint point;
        if (encoding != 0) {
            // Follows the SEC 1 prefix bytes: 0 is infinity, 2 and 3 are compressed, 4 is
            // uncompressed, and 6 and 7 are hybrid. Any other prefix fails with its hex value in
            // the message.
            if (encoding != 2 && encoding != 3) {
                if (encoding != 4) {
                    if (encoding != 6 && encoding != 7) {
                        Assertions.failWithDetail("Invalid point encoding 0x", Integer.toString(encoding, 16));
                        return null;
                    }
                    if (bArr.length != fieldSize * 2 + 1) {
                        Errors.invalidArgument("Incorrect length for hybrid encoding");
                        return null;
                    }
                    BigInteger x = BigNumbers.fromUnsigned(bArr, 1, fieldSize);
                    BigInteger y = BigNumbers.fromUnsigned(bArr, fieldSize + 1, fieldSize);
                    // A hybrid point carries both coordinates plus a parity flag. Prefix 7
                    // requires an odd y and prefix 6 an even y, or the encoding is rejected.
                    if (y.testBit(0) != (encoding == 7)) {
                        Errors.invalidArgument("Inconsistent Y coordinate in hybrid encoding");
                        return null;
                    }
                    point = curve.createPoint(x, y);
                    if (!point.isValid(false)) {
                        Errors.invalidArgument("Invalid point coordinates");
                        return null;
                    }
                } else {
                    if (bArr.length != fieldSize * 2 + 1) {
                        Errors.invalidArgument("Incorrect length for uncompressed encoding");
                        return null;
                    }
                    point = curve.createPoint(BigNumbers.fromUnsigned(bArr, 1, fieldSize), BigNumbers.fromUnsigned(bArr, fieldSize + 1, fieldSize));
                    if (!point.isValid(false)) {
                        Errors.invalidArgument("Invalid point coordinates");
                        return null;
                    }
                }
            } else {
                if (bArr.length != fieldSize + 1) {
                    Errors.invalidArgument("Incorrect length for compressed encoding");
                    return null;
                }
                // The low bit of the prefix selects the y parity for decompression: 0x02 gives 0
                // and 0x03 gives 1.
                point = curve.decompress(encoding & 1, BigNumbers.fromUnsigned(bArr, 1, fieldSize));
                if (!point.isValid(true)) {
                    Errors.invalidArgument("Invalid point");
                    return null;
                }
            }
        } else {
            if (bArr.length != 1) {
                Errors.invalidArgument("Incorrect length for infinity encoding");
                return null;
            }
            point = curve.infinity();
        }
        // A non-zero prefix that still decodes to the point at infinity is rejected, so only the
        // one-byte 0x00 form stands for infinity.
        if (encoding != 0 && point.isInfinity()) {
            Errors.invalidArgument("Invalid infinity encoding");
            return null;
        }
        return point;
    }

    public final int getCount() {
        // The current value of the CountSource in primary, narrowed to int.
        return ((Number) ((CountSource) this.primary).current()).intValue();
    }

    public final int getFirstVisibleIndex() {
        if (getLayoutInfo().items.isEmpty()) {
            return -1;
        }
        // The first laid-out item's index minus extraCount, clamped at 0. A first index of 3 with
        // extraCount 5 gives -2, which becomes 0. An empty layout returns -1.
        long j = (long) ((VisibleItem) ListUtils.first(getLayoutInfo().items)).index - getLayoutInfo().extraCount;
        return (int) (j < 0L ? 0L : j);
    }

    public final int getLastVisibleIndex() {
        if (getLayoutInfo().items.isEmpty()) {
            return -1;
        }
        // The last laid-out item's index plus extraCount, capped at count - 1. Index 8 with
        // extraCount 5 gives 13, and with 10 items the result is 9.
        long j = (long) ((VisibleItem) ListUtils.last(getLayoutInfo().items)).index + getLayoutInfo().extraCount;
        long lastIndex = getCount() - 1L;
        return (int) (j > lastIndex ? lastIndex : j);
    }

    public final LayoutSnapshot getLayoutInfo() {
        // Every layout query needs a snapshot in secondary. If none is set, the uninitialized
        // helper is called and a NullPointerException follows.
        Object obj = this.secondary;
        if (obj != null) {
            return (LayoutSnapshot) obj;
        }
        ApiRoutes.throwUninitialized("layoutInfo");
        throw null;
    }

    public final int getVisibleSpanBottom() {
        if (getLayoutInfo().items.isEmpty()) {
            return 0;
        }
        // The first item's offset minus startOffset, kept only when not positive and returned as
        // its magnitude. Offset -30 with startOffset 10 gives -40, so the result is 40. A positive
        // difference gives 0.
        int a = ((VisibleItem) ListUtils.first(getLayoutInfo().items)).offset + -getLayoutInfo().startOffset;
        return Math.abs(a <= 0 ? a : 0);
    }

    public final int getVisibleSpanTop() {
        if (getLayoutInfo().items.isEmpty()) {
            return 0;
        }
        // The magnitude of the last item's end (offset + itemSize + spacing) minus endOffset.
        // Offset 500, size 100, spacing 8 and endOffset 600 give 8.
        return Math.abs(((VisibleItem) ListUtils.last(getLayoutInfo().items)).offset + getLayoutInfo().itemSize + getLayoutInfo().spacing - getLayoutInfo().endOffset);
    }

    public final boolean getHasItems() {
        return !getLayoutInfo().items.isEmpty();
    }

    public TaggedHolder(Signature sig, byte[] hash) {
        this.kind = 7;
        this.primary = sig;
        // Kind 7 wraps the Signature in a StreamAdapter so callers can feed it through
        // getOutputStream. The byte array is kept for isVerified.
        StreamAdapter stream = new StreamAdapter((byte) 3);
        stream.target = sig;
        this.secondary = stream;
        this.tertiary = hash;
    }

    public TaggedHolder(CaptureService service) {
        this.kind = 29;
        // Kind 29 pairs a CaptureSession for the service with a main-looper Handler. tertiary
        // starts empty and later holds the last task queued by scheduleFrontUpdate.
        this.primary = new CaptureSession(service, true);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    public TaggedHolder(CryptoContext crypto, PrivateKey privateKey, int sigScheme) {
        this.kind = 6;
        if (crypto == null) {
            Logger2.throwNullParameter("crypto");
            throw null;
        }
        if (privateKey == null) {
            Logger2.throwNullParameter("privateKey");
            throw null;
        }
        // Kind 6 accepts only signature scheme 1800, the same code createStreamSigner checks.
        // tertiary gets the encoded form of a fixed label text.
        if (1800 != sigScheme) {
            Errors.invalidArgument("signatureScheme");
            throw null;
        }
        this.primary = crypto;
        this.secondary = privateKey;
        this.tertiary = TextCodec.encode("TLSv1.3+GM+Cipher+Suite");
    }

    public TaggedHolder(CryptoContext crypto, PrivateKey privateKey) {
        // Kind 4 is the RSA signing counterpart of kind 5. tertiary stays null until signRaw or
        // createStreamSigner needs a Signature.
        this.kind = 4;
        this.tertiary = null;
        if (crypto == null) {
            Logger2.throwNullParameter("crypto");
            throw null;
        }
        if (privateKey == null) {
            Logger2.throwNullParameter("privateKey");
            throw null;
        }
        this.primary = crypto;
        this.secondary = privateKey;
    }

    public TaggedHolder(String permission, byte b) {
        this.kind = b;
        switch (b) {
            case 19:
                // Kind 19 builds a format with an MPEG-TS container and the given sample MIME
                // type, normalised. initialize and consumeSection later use it and replace it.
                StreamFormatBuilder builder = new StreamFormatBuilder();
                builder.containerType = MimeTypeUtil.normalize("video/mp2t");
                builder.sampleType = MimeTypeUtil.normalize(permission);
                this.primary = new StreamFormat(builder);
                return;
            default:
                // The other kinds use one TextStyleHolder as both head and tail of an empty linked
                // list. toString walks it starting from head.next.
                TextStyleHolder holder = new TextStyleHolder((byte) 5);
                this.secondary = holder;
                this.tertiary = holder;
                this.primary = permission;
                return;
        }
    }

    public TaggedHolder(CountSource countSource) {
        // Kind 18 serves the layout queries. Their layout snapshot in secondary has to be stored
        // separately before those queries run.
        this.kind = 18;
        this.primary = countSource;
    }

    public TaggedHolder(Dispatcher dispatcher) {
        this.kind = 12;
        // Kind 12 keeps the dispatcher with a copy-on-write list and a map.
        this.secondary = new CopyOnWriteArrayList();
        this.tertiary = new HashMap();
        this.primary = dispatcher;
    }

    public TaggedHolder(Host host) {
        this.kind = 17;
        // Kind 17 builds a DispatchCallable that refers back to this holder together with the
        // host.
        this.primary = new SparseTable(0);
        this.secondary = new Input((byte) 2);
        this.tertiary = new DispatchCallable(this, host, (byte) 29);
    }

    public TaggedHolder(CaptureConfig config, Size surfaceSize, CameraCharacteristics cameraCharacteristics, boolean isStrictHeapMode) {
        this.kind = 1;
        // Kind 1 builds a capture node: secondary holds the node and tertiary its NodeInput. The
        // constructor must run on the main thread and sets up readers, surfaces and edges in one
        // pass.
        DropUi.checkMainThread();
        this.primary = config;
        OptionUnpacker unpacker = (OptionUnpacker) config.retrieveOption(ConfigKeys.optionUnpacker, null);
        // The config must carry an option unpacker. Without one, the error names the config's
        // target name, or its toString when no target name is set.
        if (unpacker == null) {
            String s = config.toString();
            ThrowingHelper.failStateWithMessage("Implementation is missing option unpacker for ", (String) config.retrieveOption(TargetKeys.targetName, s));
            throw null;
        }
        SessionBuilder sessionBuilder = new SessionBuilder();
        unpacker.unpack(config, sessionBuilder);
        sessionBuilder.build();
        ClipCallbacks node = new ClipCallbacks((byte) 8, false);
        this.secondary = node;
        Executor defaultExecutor = ExecutorProvider.ioExecutor();
        // The I/O executor option falls back to the shared I/O executor. A null result fails in
        // requireNonNull.
        Executor executor = (Executor) config.retrieveOption(ExecutorKeys.ioExecutor, defaultExecutor);
        Objects.requireNonNull(executor);
        QuirkSet quirks = DeviceQuirks.all;
        QuirkState quirkState = new QuirkState();
        if (DeviceQuirks.all.get(LowMemoryQuirk.class) != null) {
            new SequentialExecutor(executor);
        }
        quirkState.quirks = quirks;
        quirkState.incorrectJpegMetadata = quirks.contains(IncorrectJpegMetadataQuirk.class);
        ArrayList formats = new ArrayList<>();
        // A non-zero dual-output option asks for two output formats, 32 then 256. Otherwise a
        // single format is chosen.
        if (((Integer) config.retrieveOption(CaptureOptions.dualOutput, Integer.valueOf(0))).intValue() != 0) {
            formats.add(Integer.valueOf(32));
            formats.add(Integer.valueOf(256));
        } else {
            Integer bufferFormat = (Integer) config.retrieveOption(CaptureConfig.formatOption, null);
            int outputFormat;
            if (bufferFormat != null) {
                outputFormat = bufferFormat;
            } else {
                Integer requested = (Integer) config.retrieveOption(CaptureOptions.outputFormat, null);
                // An explicit buffer format wins. Failing that, a requested format of 4101 or 32
                // is kept and anything else, including none, becomes 256. A request for 35
                // therefore yields 256.
                outputFormat = requested != null && requested.intValue() == 4101 ? 4101
                        : requested != null && requested.intValue() == 32 ? 32 : 256;
            }
            formats.add(Integer.valueOf(outputFormat));
        }
        int inputFormat = config.getInputFormat();
        // A config that supplies its own reader provider is rejected through the class-cast
        // helper.
        if (config.retrieveOption(CaptureConfig.readerProviderOption, null) != null) {
            ThrowingHelper.failClassCast();
            throw null;
        }
        Edge inputEdge = new Edge();
        Edge requestEdge = new Edge();
        NodeInput input = new NodeInput(surfaceSize, inputFormat, formats, isStrictHeapMode, inputEdge, requestEdge);
        this.tertiary = input;
        // A node that already has an input or a main reader is refused, so each node is configured
        // only once.
        LazyFactory.checkState("CaptureNode does not support recreation yet.", (NodeInput) node.input == null && (SafeReader) node.mainReader == null);
        node.input = input;
        CloseableRegistry registry = new CloseableRegistry();
        // More than one format means a secondary output. Only the non-strict path creates a reader
        // for it.
        boolean hasSecondaryOutput = formats.size() > 1;
        ReaderProxy reader;
        ImageSink sink;
        MetadataReader secondaryReader;
        // In the non-strict path, MetadataReaders with depth 4 are used. With two outputs, the
        // main reader uses format 256 and the secondary 32. Otherwise the main reader uses the
        // input format.
        if (!isStrictHeapMode) {
            MetadataReader mainReader;
            if (hasSecondaryOutput) {
                mainReader = new MetadataReader(surfaceSize.getWidth(), surfaceSize.getHeight(), 256, 4);
                reader = mainReader;
                CallbackUtil.add(registry, mainReader.callback);
                secondaryReader = new MetadataReader(surfaceSize.getWidth(), surfaceSize.getHeight(), 32, 4);
                CallbackUtil.add(registry, secondaryReader.callback);
            } else {
                mainReader = new MetadataReader(surfaceSize.getWidth(), surfaceSize.getHeight(), inputFormat, 4);
                reader = mainReader;
                CallbackUtil.add(registry, mainReader.callback);
                secondaryReader = null;
            }
            sink = new ImageSink(node, (byte) 0);
        } else {
            // Strict heap mode uses a plain ImageReader with the input format, wrapped in
            // adapters, and has no secondary reader.
            ImageReader imageReader = ImageReader.newInstance(surfaceSize.getWidth(), surfaceSize.getHeight(), inputFormat, 4);
            ReaderWrapper wrapper = new ReaderWrapper(imageReader);
            reader = new WrapperAdapter(wrapper);
            sink = new ImageSink(node, (byte) 1);
            secondaryReader = null;
        }
        Surface surface = reader.getSurface();
        Objects.requireNonNull(surface);
        // The input's surface is set only once. A surface already present fails the state check.
        LazyFactory.checkState("The surface is already set.", input.surface == null);
        input.surface = new CaptureSurface(surface, surfaceSize, inputFormat);
        node.mainReader = new SafeReader(reader);
        // Reader listeners run on the main-thread executor, so image callbacks reach the node on
        // the same thread that built it.
        reader.setListener(new Errors(node), Dimens.mainThreadExecutor());
        if (hasSecondaryOutput && secondaryReader != null) {
            Surface secondarySurface = secondaryReader.getSurface();
            LazyFactory.checkState("The secondary surface is already set.", input.secondarySurface == null);
            input.secondarySurface = new CaptureSurface(secondarySurface, surfaceSize, inputFormat);
            node.secondaryReader = new SafeReader(secondaryReader);
            secondaryReader.setListener(new Errors(node), Dimens.mainThreadExecutor());
        }
        // The input edge delivers to the sink chosen above. Requests go to a separate ImageSink of
        // kind 2.
        inputEdge.listener = sink;
        requestEdge.listener = new ImageSink(node, (byte) 2);
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) ((QuirkSet) quirkState.quirks).get(IncorrectJpegMetadataQuirk.class);
    }

    public final void scheduleFrontUpdate(CaptureMessage omsMessage) {
        // Runs the last task queued here directly on the calling thread, then posts the new
        // message task at the front of the main handler's queue and remembers it for the next
        // call.
        MessageTask pending = (MessageTask) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        MessageTask task = new MessageTask((CaptureSession) this.primary, omsMessage);
        this.tertiary = task;
        ((Handler) this.secondary).postAtFrontOfQueue(task);
    }

    public final void scheduleJob(UploadContext uploadContext, int i, final boolean onlyOnce) {
        // Needs the kind 9 holder made by get. Schedules an upload job whose id is derived from
        // the upload context, so repeated calls for the same context reuse one job id.
        SchedulerSettings settings = (SchedulerSettings) this.tertiary;
        Context context = (Context) this.primary;
        ComponentName componentName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The job id is a checksum of the package, backend, priority and extras.
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String str = uploadContext.backendName;
        adler32.update(str.getBytes(Charset.forName("UTF-8")));
        // The priority code is added as 4 bytes, big-endian because that is ByteBuffer's default
        // order.
        ByteBuffer jobId = ByteBuffer.allocate(4);
        UploadPriority priority = uploadContext.priority;
        adler32.update(jobId.putInt(PriorityCodes.toValue(priority)).array());
        byte[] value = uploadContext.extras;
        if (value != null) {
            adler32.update(value);
        }
        // The 32-bit checksum is narrowed to int, so the job id can be negative.
        int id = (int) adler32.getValue();
        // When onlyOnce is false, a pending job with the same id and an attempt number at least i
        // makes the call return without scheduling. A lower attempt number lets scheduling go
        // ahead. When onlyOnce is true, this check is skipped.
        if (!onlyOnce) {
            Iterator<JobInfo> iterator = jobScheduler.getAllPendingJobs().iterator();
            while (iterator.hasNext()) {
                JobInfo jobInfo = iterator.next();
                int attemptNumber = ((BaseBundle) jobInfo.getExtras()).getInt("attemptNumber");
                if (jobInfo.getId() == id) {
                    if (attemptNumber >= i) {
                        StreamInfo.logDebug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext);
                        return;
                    }
                    break;
                }
            }
        }
        Cursor cursor = ((EventStore) this.secondary).database()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{str, String.valueOf(PriorityCodes.toValue(priority))});
        Long nextRequestMs;
        try {
            // No matching row in the store means a next-request time of 0. The cursor is closed
            // even if reading fails.
            if (cursor.moveToNext()) {
                nextRequestMs = cursor.getLong(0);
            } else {
                nextRequestMs = 0L;
            }
        } finally {
            cursor.close();
        }
        long longValue = nextRequestMs;
        JobInfo.Builder builder = new JobInfo.Builder(id, componentName);
        builder.setMinimumLatency(settings.delayFor(priority, longValue, i));
        Set set = ((PriorityConfig) settings.priorityConfigs.get(priority)).flags;
        // The required network is JobInfo's unmetered type when the priority's flags ask for it,
        // and any network otherwise. The charging and idle flags each add their own requirement.
        if (set.contains(JobFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(JobFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(JobFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras record the attempt number, backend, priority code and Base64 extras, which is
        // where the pending-job check above reads attemptNumber.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", i);
        bundle.putString("backendName", str);
        bundle.putInt("priority", PriorityCodes.toValue(priority));
        if (value != null) {
            bundle.putString("extras", Base64.encodeToString(value, 0));
        }
        builder.setExtras(bundle);
        Object[] objArr = new Object[5];
        objArr[0] = uploadContext;
        objArr[1] = Integer.valueOf(id);
        objArr[2] = Long.valueOf(settings.delayFor(priority, longValue, i));
        objArr[3] = nextRequestMs;
        objArr[4] = Integer.valueOf(i);
        if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
            Log.d("TRuntime.JobInfoScheduler", String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }
        // Scheduling a job with the same id as an existing one replaces it in JobScheduler.
        jobScheduler.schedule(builder.build());
    }

    public final void setMultipart(ApiLogger multipart) {
        // A null argument fails in getClass. Only a type equal to "multipart" is stored in
        // secondary; anything else goes to the failure helper.
        multipart.getClass();
        if (multipart.type.equals("multipart")) {
            this.secondary = multipart;
            return;
        }
        ThrowingHelper.failArgumentWithDetail("multipart != ", multipart);
    }

    public final void start() {
        // Tears down the capture node's input on the main thread. The main surface is closed
        // first, and once its termination future completes, a CloseListener for the main reader
        // runs on the main thread. The postview surface, if any, is closed the same way, and the
        // secondary surface is closed only when more than one output format was requested.
        DropUi.checkMainThread();
        ClipCallbacks node = (ClipCallbacks) this.secondary;
        DropUi.checkMainThread();
        NodeInput input = (NodeInput) node.input;
        Objects.requireNonNull(input);
        SafeReader mainReader = (SafeReader) node.mainReader;
        Objects.requireNonNull(mainReader);
        SafeReader secondaryReader = (SafeReader) node.secondaryReader;
        SurfaceHandle surface = input.surface;
        Objects.requireNonNull(surface);
        surface.close();
        SurfaceHandle closedSurface = input.surface;
        Objects.requireNonNull(closedSurface);
        StreamCopier.wrap(closedSurface.terminationFuture).addListener(new CloseListener(mainReader, (byte) 0), Dimens.mainThreadExecutor());
        SurfaceHandle postviewSurface = input.postviewSurface;
        if (postviewSurface != null) {
            postviewSurface.close();
            StreamCopier.wrap(input.postviewSurface.terminationFuture).addListener(new CloseListener(null, (byte) 1), Dimens.mainThreadExecutor());
        }
        if (input.outputFormats.size() > 1) {
            SurfaceHandle secondarySurface = input.secondarySurface;
            if (secondarySurface != null) {
                secondarySurface.close();
                StreamCopier.wrap(input.secondarySurface.terminationFuture).addListener(new CloseListener(secondaryReader, (byte) 2), Dimens.mainThreadExecutor());
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                // Kind 13 prints primary followed by the list values in braces, separated by ", ".
                // An int[] {1, 2} becomes "[[1, 2]]" through deepToString, and dropping its outer
                // pair gives "[1, 2]", so arrays print by content.
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                String str = "";
                for (TextStyleHolder entry = (TextStyleHolder) ((TextStyleHolder) this.secondary).next; entry != null; entry = (TextStyleHolder) entry.next) {
                    Object obj = entry.value;
                    sb.append(str);
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    }
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            case 16:
                // Kind 16 prints only the uri, action and MIME type that are set, each after a
                // space, inside "NavDeepLinkRequest{ ... }".
                String str2 = (String) this.tertiary;
                String str3 = (String) this.secondary;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("NavDeepLinkRequest");
                sb2.append("{");
                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    sb2.append(" uri=");
                    sb2.append(String.valueOf(uri));
                }
                if (str3 != null) {
                    sb2.append(" action=");
                    sb2.append(str3);
                }
                if (str2 != null) {
                    sb2.append(" mimetype=");
                    sb2.append(str2);
                }
                sb2.append(" }");
                return sb2.toString();
            default:
                return super.toString();
        }
    }
}
