/*
 * Gathers unrelated callbacks behind one final class with no instance fields. Static helpers read
 * the "quiet_rules" shared preferences to decide whether messages or SMS are silenced at a given
 * time, to report the SMS rule as a map, to read a stored throttle notice and to look up
 * per-number sound overrides keyed by digitsHash. Instance methods implement the sixteen listed
 * interfaces plus Continuation, each as a standalone step: key serialization and parsing for
 * AES-SIV, AES-GCM, ECIES and KMS envelope keys, encoder registration, digest creation, executor
 * wrapping, task result mapping and stubs that throw UnsupportedOperationException. The only state
 * any method touches is the preferences and the static ContextSingleton.instance that getInstance
 * builds lazily.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.renlebex.android.R;

/**
 * The class holds no instance fields, so what each method returns depends only on its arguments,
 * the preferences it reads and static state, never on which instance it is called on.
 */
public final class AppHelpers implements ImplementedInterface01, ImplementedInterface02, ImplementedInterface03,
    ImplementedInterface04, ImplementedInterface05, ImplementedInterface06, ImplementedInterface07,
    ImplementedInterface08, ImplementedInterface09, ImplementedInterface10, ImplementedInterface11,
    ImplementedInterface12, ImplementedInterface13, ImplementedInterface14, ImplementedInterface15,
    ImplementedInterface16, Continuation {
  /** The instance. */
  public static final AppHelpers instance = new AppHelpers();
  /**
   * A separate object from instance; it behaves the same but has its own identity and its own
   * monitor, which getInstance locks on.
   */
  public static final AppHelpers secondInstance = new AppHelpers();
  public static final AppHelpers thirdInstance = new AppHelpers();
  /**
   * Not initialized here, so it stays null until some caller assigns it.
   */
  public static AppHelpers currentInstance;

  /**
   * Gets the digits hash.
   *
   * @param phone the phone
   * @return the digits hash
   * @throws IOException
   */
  public static String digitsHash(String phone) throws IOException {
    // A null phone throws NullPointerException here, before any digits are scanned.
    Objects.requireNonNull(phone);
    // Keeps only digit characters, so spaces, dashes, parentheses and a leading plus are dropped:
    // "+1 (555) 010-2030" becomes "15550102030". Character.isDigit also accepts non-ASCII Unicode
    // digits, which are kept as they are.
    StringBuilder secretBuilder = new StringBuilder();
    for (int i = 0, length = phone.length(); i < length; i++) {
      char c = phone.charAt(i);
      if (Character.isDigit(c)) {
        secretBuilder.append(c);
      }
    }
    // The result is whatever StringUtils.normalizeNumber makes of the digit-only string; no digest
    // is computed in this method. getSoundOverride uses this value as the lookup key.
    return StringUtils.normalizeNumber(secretBuilder.toString());
  }

  /**
   * Checks data first and then additionalData, so a key present in both takes its value from data.
   * It returns null when neither object is given or neither has the key. getInt throws
   * JSONException when the found value is not numeric, including a JSON null, and in that case it
   * does not fall back to additionalData.
   */
  public static Integer getOptionalInt(JSONObject data, JSONObject additionalData, String key) throws JSONException {
    if (data != null && data.has(key)) {
      return data.getInt(key);
    } else if (additionalData != null && additionalData.has(key)) {
      return additionalData.getInt(key);
    } else return null;
  }

  /** A rule is active when it is switched on and either has no end time or has not reached it yet. */
  public static boolean isQuietNow(Context context, long time) {
    // time is supplied by the caller and compared with the stored Until values, so a caller can
    // test any moment, not only the present one.
    Objects.requireNonNull(context);
    SharedPreferences settings = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
    boolean noMessages = settings.getBoolean("noMessages", false);
    long noMessagesUntil = settings.getLong("noMessagesUntil", 0);
    // Example: noMessages true with noMessagesUntil 0 means quiet with no end. With
    // noMessagesUntil 1000, time 999 is quiet but time 1000 is not, because the comparison is
    // strict.
    if (noMessages && (noMessagesUntil <= 0 || time < noMessagesUntil)) {
      return true;
    }
    // Falls back to the SMS-only rule in the same preference file, with the same until semantics.
    // Either rule being active is enough to return true.
    settings = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
    noMessages = settings.getBoolean("noSms", false);
    noMessagesUntil = settings.getLong("noSmsUntil", 0);
    return noMessages && (noMessagesUntil <= 0 || time < noMessagesUntil);
  }

  /**
   * Reports the SMS rule as a four-entry map. "on" is whether the rule is active at the current
   * clock, "until" is the raw stored end time, "reply" defaults to true, and "text" falls back to
   * a built-in auto-reply sentence when none is stored.
   */
  public static Map getQuietRules(Context context) {
    Objects.requireNonNull(context);
    SharedPreferences settings = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
    // The clock is read once, so "on" reflects one moment. Example: noSms true, noSmsUntil 500 and
    // time 900 give "on" false, while "until" still reports 500.
    long time = System.currentTimeMillis();
    // smsSettings and settings name the same "quiet_rules" file, so "on" and "until" are derived
    // from the same stored values.
    SharedPreferences smsSettings = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
    boolean noSms = smsSettings.getBoolean("noSms", false);
    long noSmsUntil = smsSettings.getLong("noSmsUntil", 0);
    // "on" reflects only the SMS rule. The general noMessages rule that isQuietNow also checks is
    // not part of this map.
    return MapBuilder.mapOf(
        new Pair2("on", noSms && (noSmsUntil <= 0 || time < noSmsUntil)),
        new Pair2("until", settings.getLong("noSmsUntil", 0)),
        new Pair2("reply", settings.getBoolean("noSmsReply", true)),
        new Pair2("text", 
            Objects.requireNonNullElse(settings.getString("noSmsText", null), 
                "Automatic reply: I'm not receiving text messages right now. Please call me instead.")));
  }

  /**
   * Returns an empty JSONObject on any failure, because the catch covers every Exception. That
   * includes unparsable stored JSON and a null context, whose getApplicationContext call throws
   * inside the try.
   */
  public static JSONObject getThrottleNotice(Context context) {
    try {
      SharedPreferences settings = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
      String str = settings.getString("throttleNoticed", null);
      // A missing value is parsed as "{}", so the plain no-notice case yields an empty object
      // without going through the exception path.
      return new JSONObject(str != null ? str : "{}");
    } catch (Exception ex) {
      return new JSONObject();
    }
  }

  /** Looks up a per-number sound setting; numbers are keyed by the hash of their digits. */
  public static String getSoundOverride(Context context, String number, String type) {
    Objects.requireNonNull(context);
    // The null check comes first, so isBlank never receives null. A null or blank number returns
    // null before any preference is read.
    if (number == null || StringUtils.isBlank(number)) {
      return null;
    }
    SharedPreferences settings = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
    // sounds is a JSON object keyed by digitsHash values, each mapping a sound type to a string.
    // If K is digitsHash(number), then {K: {"ring": "chime"}} yields "chime" for type "ring".
    String sounds = settings.getString("sounds", null);
    if (sounds != null) {
      try {
        // Malformed sounds JSON and an IOException from digitsHash both land in the catch below,
        // so the method returns null instead of throwing.
        JSONObject obj = new JSONObject(sounds).optJSONObject(digitsHash(number));
        if (obj != null) {
          // With "" as the fallback, the length check treats a missing type and an empty stored
          // string alike: both yield null. optString renders non-string values, such as numbers,
          // as text.
          String str = obj.optString(type, "");
          if (str != null && str.length() > 0) {
            return str;
          }
        }
      } catch (Exception ex) {
        // ignore parsing errors
      }
    }
    return null;
  }

  /**
   * Track output is not supported.
   */
  @Override
  public OutputTrack createTrack(int trackId, int trackType) {
    throw new UnsupportedOperationException();
  }

  /**
   * Reports InputStream as the data type, which matches convert, since convert turns a byte array
   * into a ByteArrayInputStream.
   */
  @Override
  public Class getDataClass() {
    return InputStream.class;
  }

  /**
   * Serializes an ECIES public key.
   *
   * @param k the key
   * @return the serialized key
   * @throws GeneralSecurityException the general security exception
   */
  @Override
  public SerializedKey serializeKey(CryptoKey k) throws GeneralSecurityException {
    // Any key that is not an EciesPublicKey makes this cast throw ClassCastException.
    EciesPublicKey key = (EciesPublicKey) k;
    // Packs five things into one SerializedKey: the ECIES public key type URL, the proto-encoded
    // public key bytes, the ASYMMETRIC_PUBLIC material kind, the output prefix converted from the
    // parameters' variant, and the key's idRequirement.
    return SerializedKey.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey",
        EciesProtoConverter.toPublicKeyProto(key).toByteString(),
        KeyPrefixType2.ASYMMETRIC_PUBLIC,
        EciesProtoConverter.toPrefixType(key.parameters.variant), key.idRequirement);
  }

  /**
   * Configure.
   *
   * @param encoderRegistry the encoder registry
   */
  @Override
  public void configure(EncoderRegistry encoderRegistry) {
    // Registers one encoder for each message class from 001 to 200, each class exactly once. Nine
    // classes (013, 015, 083, 085, 089, 114, 126, 162 and 167) are bound to objects outside the
    // EncodedMessageNNNEncoder naming scheme.
    encoderRegistry.registerEncoder(EncodedMessage001.class, EncodedMessage001Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage002.class, EncodedMessage002Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage003.class, EncodedMessage003Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage004.class, EncodedMessage004Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage005.class, EncodedMessage005Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage006.class, EncodedMessage006Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage007.class, EncodedMessage007Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage008.class, EncodedMessage008Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage009.class, EncodedMessage009Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage010.class, EncodedMessage010Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage011.class, EncodedMessage011Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage012.class, EncodedMessage012Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage013.class, X86CodecRegistrar.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage014.class, EncodedMessage014Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage015.class, ProtoEncoderRegistry2.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage016.class, EncodedMessage016Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage017.class, EncodedMessage017Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage018.class, EncodedMessage018Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage019.class, EncodedMessage019Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage020.class, EncodedMessage020Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage021.class, EncodedMessage021Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage022.class, EncodedMessage022Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage023.class, EncodedMessage023Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage024.class, EncodedMessage024Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage025.class, EncodedMessage025Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage026.class, EncodedMessage026Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage027.class, EncodedMessage027Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage028.class, EncodedMessage028Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage029.class, EncodedMessage029Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage030.class, EncodedMessage030Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage031.class, EncodedMessage031Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage032.class, EncodedMessage032Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage033.class, EncodedMessage033Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage034.class, EncodedMessage034Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage035.class, EncodedMessage035Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage036.class, EncodedMessage036Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage037.class, EncodedMessage037Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage038.class, EncodedMessage038Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage039.class, EncodedMessage039Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage040.class, EncodedMessage040Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage041.class, EncodedMessage041Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage042.class, EncodedMessage042Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage043.class, EncodedMessage043Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage044.class, EncodedMessage044Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage045.class, EncodedMessage045Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage046.class, EncodedMessage046Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage047.class, EncodedMessage047Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage048.class, EncodedMessage048Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage049.class, EncodedMessage049Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage050.class, EncodedMessage050Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage051.class, EncodedMessage051Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage052.class, EncodedMessage052Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage053.class, EncodedMessage053Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage054.class, EncodedMessage054Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage055.class, EncodedMessage055Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage056.class, EncodedMessage056Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage057.class, EncodedMessage057Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage058.class, EncodedMessage058Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage059.class, EncodedMessage059Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage060.class, EncodedMessage060Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage061.class, EncodedMessage061Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage062.class, EncodedMessage062Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage063.class, EncodedMessage063Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage064.class, EncodedMessage064Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage065.class, EncodedMessage065Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage066.class, EncodedMessage066Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage067.class, EncodedMessage067Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage068.class, EncodedMessage068Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage069.class, EncodedMessage069Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage070.class, EncodedMessage070Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage071.class, EncodedMessage071Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage072.class, EncodedMessage072Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage073.class, EncodedMessage073Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage074.class, EncodedMessage074Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage075.class, EncodedMessage075Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage076.class, EncodedMessage076Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage077.class, EncodedMessage077Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage078.class, EncodedMessage078Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage079.class, EncodedMessage079Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage080.class, EncodedMessage080Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage081.class, EncodedMessage081Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage082.class, EncodedMessage082Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage083.class, DefaultEncoderConfig.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage084.class, EncodedMessage084Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage085.class, X86EncoderRegistrar.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage086.class, EncodedMessage086Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage087.class, EncodedMessage087Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage088.class, EncodedMessage088Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage089.class, VersionedEncoderRegistration.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage090.class, EncodedMessage090Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage091.class, EncodedMessage091Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage092.class, EncodedMessage092Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage093.class, EncodedMessage093Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage094.class, EncodedMessage094Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage095.class, EncodedMessage095Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage096.class, EncodedMessage096Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage097.class, EncodedMessage097Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage098.class, EncodedMessage098Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage099.class, EncodedMessage099Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage100.class, EncodedMessage100Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage101.class, EncodedMessage101Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage102.class, EncodedMessage102Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage103.class, EncodedMessage103Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage104.class, EncodedMessage104Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage105.class, EncodedMessage105Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage106.class, EncodedMessage106Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage107.class, EncodedMessage107Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage108.class, EncodedMessage108Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage109.class, EncodedMessage109Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage110.class, EncodedMessage110Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage111.class, EncodedMessage111Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage112.class, EncodedMessage112Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage113.class, EncodedMessage113Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage114.class, MetricEventEncoderConfig.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage115.class, EncodedMessage115Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage116.class, EncodedMessage116Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage117.class, EncodedMessage117Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage118.class, EncodedMessage118Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage119.class, EncodedMessage119Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage120.class, EncodedMessage120Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage121.class, EncodedMessage121Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage122.class, EncodedMessage122Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage123.class, EncodedMessage123Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage124.class, EncodedMessage124Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage125.class, EncodedMessage125Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage126.class, ValueEncoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage127.class, EncodedMessage127Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage128.class, EncodedMessage128Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage129.class, EncodedMessage129Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage130.class, EncodedMessage130Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage131.class, EncodedMessage131Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage132.class, EncodedMessage132Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage133.class, EncodedMessage133Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage134.class, EncodedMessage134Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage135.class, EncodedMessage135Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage136.class, EncodedMessage136Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage137.class, EncodedMessage137Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage138.class, EncodedMessage138Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage139.class, EncodedMessage139Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage140.class, EncodedMessage140Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage141.class, EncodedMessage141Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage142.class, EncodedMessage142Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage143.class, EncodedMessage143Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage144.class, EncodedMessage144Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage145.class, EncodedMessage145Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage146.class, EncodedMessage146Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage147.class, EncodedMessage147Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage148.class, EncodedMessage148Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage149.class, EncodedMessage149Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage150.class, EncodedMessage150Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage151.class, EncodedMessage151Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage152.class, EncodedMessage152Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage153.class, EncodedMessage153Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage154.class, EncodedMessage154Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage155.class, EncodedMessage155Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage156.class, EncodedMessage156Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage157.class, EncodedMessage157Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage158.class, EncodedMessage158Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage159.class, EncodedMessage159Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage160.class, EncodedMessage160Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage161.class, EncodedMessage161Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage162.class, EncoderRegistry2.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage163.class, EncodedMessage163Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage164.class, EncodedMessage164Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage165.class, EncodedMessage165Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage166.class, EncodedMessage166Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage167.class, EncoderRegistrar.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage168.class, EncodedMessage168Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage169.class, EncodedMessage169Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage170.class, EncodedMessage170Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage171.class, EncodedMessage171Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage172.class, EncodedMessage172Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage173.class, EncodedMessage173Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage174.class, EncodedMessage174Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage175.class, EncodedMessage175Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage176.class, EncodedMessage176Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage177.class, EncodedMessage177Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage178.class, EncodedMessage178Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage179.class, EncodedMessage179Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage180.class, EncodedMessage180Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage181.class, EncodedMessage181Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage182.class, EncodedMessage182Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage183.class, EncodedMessage183Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage184.class, EncodedMessage184Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage185.class, EncodedMessage185Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage186.class, EncodedMessage186Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage187.class, EncodedMessage187Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage188.class, EncodedMessage188Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage189.class, EncodedMessage189Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage190.class, EncodedMessage190Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage191.class, EncodedMessage191Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage192.class, EncodedMessage192Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage193.class, EncodedMessage193Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage194.class, EncodedMessage194Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage195.class, EncodedMessage195Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage196.class, EncodedMessage196Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage197.class, EncodedMessage197Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage198.class, EncodedMessage198Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage199.class, EncodedMessage199Encoder.INSTANCE);
    encoderRegistry.registerEncoder(EncodedMessage200.class, EncodedMessage200Encoder.INSTANCE);
  }

  /**
   * Creates the wrapped executor.
   *
   * @param component the component
   * @return the wrapped executor
   */
  @Override
  public Object create(ComponentLookup component) {
    // The lookup key pairs ExecutorQualifier with Executor, so only an executor bound under that
    // qualifier is found; an unqualified Executor binding is not used.
    QualifiedType key = new QualifiedType(ExecutorQualifier.class, Executor.class);
    // The component must be a RestrictedLookup, or this cast throws ClassCastException.
    Executor executor = (Executor) ((RestrictedLookup) component).get(key);
    // A missing binding fails here with NullPointerException rather than wrapping null.
    Objects.requireNonNull(executor);
    return ExecutorWrapper.wrap(executor);
  }

  /**
   * Creates a message digest, using the given provider when there is one.
   *
   * @param algorithm the algorithm
   * @param provider the provider
   * @return the message digest
   * @throws NoSuchAlgorithmException the no such algorithm exception
   */
  @Override
  public Object createDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
    MessageDigest digest;
    // With a null provider, the standard JCA lookup picks the first installed provider that
    // supports the algorithm. Otherwise only the given provider is asked. Both paths throw
    // NoSuchAlgorithmException when the algorithm is unavailable.
    if (provider == null) {
      digest = MessageDigest.getInstance(algorithm);
    } else {
      digest = MessageDigest.getInstance(algorithm, provider);
    }
    return digest;
  }

  /**
   * Parses AES-SIV parameters.
   *
   * @param key the serialized parameters
   * @return the parameters
   * @throws GeneralSecurityException the general security exception
   */
  @Override
  public KeyTemplateBase parseParameters(KeyFields key) throws GeneralSecurityException {
    // KeyFields carries the type URL in secondary, the serialized proto in primary and the output
    // prefix type in tertiary.
    String typeUrl = (String) key.secondary;
    if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
      // The null return is reached only if Preconditions2.fail returns normally.
      Preconditions2.fail(StringFormat.concat("Wrong type URL in call to AesSivParameters.parseParameters: ", typeUrl));
      return null;
    }
    try {
      AesSivKeyFormat protoParams = AesSivKeyFormat.parseFrom((KeyTypeUrl) key.primary, ProtoExtensions.EMPTY);
      // Only version 0 is accepted. This GeneralSecurityException propagates directly, since the
      // catch below handles only ProtoParseException.
      if (protoParams.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      // The parameters take the key size stored in the proto and the variant mapped from the
      // stored prefix type.
      ParametersBuilder locationCallbackHolder = AesSivParameters.builder();
      locationCallbackHolder.setKeySize(protoParams.getKeySize());
      locationCallbackHolder.variant = AesSivVariants.fromPrefix((KeyPrefixType) key.tertiary);
      return locationCallbackHolder.build();
    } catch (ProtoParseException e) {
      // A malformed proto is reported through Logger4.failWithCause with the parse error attached.
      Logger4.failWithCause("Parsing AesSivParameters failed: ", e);
      return null;
    }
  }

  /**
   * Parses an AES-GCM key.
   *
   * @param key the serialized key
   * @return the key
   * @throws GeneralSecurityException the general security exception
   */
  @Override
  public CryptoKey parseKey(SerializedKey key) throws GeneralSecurityException {
    // Reads the type URL from typeUrl, the proto bytes from value and the prefix type from
    // outputPrefix.
    String typeUrl = (String) key.typeUrl;
    if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
      Preconditions2.fail("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
      return null;
    } else {
      try {
        AesGcmKeyProto protoKey = AesGcmKeyProto.parseFrom((KeyTypeUrl) key.value, ProtoExtensions.EMPTY);
        if (protoKey.getVersion() != 0) {
          throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        KeysetTemplateBuilder locationCallbackHolder = KeysetTemplates.builder();
        // The key size comes from the length of the stored key bytes: a 32-byte key value gives
        // key size 32. IV and tag sizes are set to the builder's defaults rather than read from
        // the proto.
        locationCallbackHolder.setKeySize(protoKey.getKeyValue().size());
        locationCallbackHolder.setDefaultIvSize();
        locationCallbackHolder.setDefaultTagSize();
        locationCallbackHolder.variant = AesGcmVariants.fromPrefix((KeyPrefixType) key.outputPrefix);
        KeysetTemplates keyFormat = locationCallbackHolder.build();
        // KeyFields is used here as a builder. primary holds the parameters, secondary the key
        // bytes wrapped as SecretBytes, and tertiary the id requirement; build() turns them into
        // the returned key.
        KeyFields parameters = new KeyFields(27, false);
        parameters.secondary = null;
        parameters.tertiary = null;
        parameters.primary = keyFormat;
        byte[] rawKeyBytes = protoKey.getKeyValue().toByteArray();
        parameters.secondary = new SecretBytes(ByteSequence.copyFrom(rawKeyBytes), 14);
        parameters.tertiary = (Integer) key.idRequirement;
        return parameters.build();
      } catch (ProtoParseException e) {
        // Unlike the type-URL branch, which returns at once, a malformed proto is logged through
        // Logger4.fail and execution falls through to the final return null.
        Logger4.fail("Parsing AesGcmKey failed");
      }
    }
    return null;
  }

  /**
   * Provides the summary, which is always "not set".
   *
   * @param preference the preference
   * @return the charsequence
   */
  @Override
  public CharSequence provideSummary(Preference preference) {
    // Any preference that is not a ListPreference makes this cast throw ClassCastException.
    ListPreference listPreference = (ListPreference) preference;
    String currentValue = null;
    // currentValue is null, so TextUtils.isEmpty is true and the not_set string from the
    // preference's context is what gets returned.
    return TextUtils.isEmpty(currentValue) ? listPreference.mContext.getString(R.string.not_set) : currentValue;
  }

  /**
   * Creates the AEAD primitive.
   *
   * @param primitiveSet the primitive set
   * @param type the primitive class
   * @return the object
   * @throws GeneralSecurityException the general security exception
   */
  @Override
  public Object createPrimitive(PrimitiveCollection primitiveSet, Class type) throws GeneralSecurityException {
    // Only an exact AeadPrimitive class is served. The primitive set is wrapped by AeadWrapper
    // with an IndexedFunction(15), and type.cast checks the result. Any other class, subclasses
    // included, reaches Logger4.fail.
    if (type == AeadPrimitive.class) {
      return type.cast(AeadWrapper.wrap(primitiveSet, new IndexedFunction(15)));
    }
    Logger4.fail("AeadConfigurationV1 can only create AEADs");
    return null;
  }

  /**
   * Seek maps are not supported.
   *
   * @param seekMap the seek map
   */
  @Override
  public void setSeekMap(SeekMap seekMap) {
    throw new UnsupportedOperationException();
  }

  /**
   * Leaves the digest unchanged.
   *
   * @param output the output
   * @param objectToHash the object to hash
   * @param messageDigest the message digest
   */
  @Override
  public void updateDigest(byte[] output, Object objectToHash, MessageDigest messageDigest) {}

  /**
   * Hands the buffer to the buffer processor.
   *
   * @param output the output
   * @param source the source
   */
  @Override
  public void consumeBuffer(ByteBuffer output, BufferSource source) {
    BufferProcessor.Companion.getClass();
    // Delegates the whole buffer to BufferProcessor.process.
    BufferProcessor.process(output);
  }

  /**
   * Wraps the bytes in a stream.
   *
   * @param something the something
   * @return the object
   */
  @Override
  public Object convert(byte[] something) {
    // ByteArrayInputStream reads the given array without copying it, so later changes to the array
    // are seen by the stream. A null array throws NullPointerException.
    return new ByteArrayInputStream(something);
  }

  /**
   * Gets the shared instance, creating it on first use.
   *
   * @param context the context
   * @return the shared instance
   */
  public ContextSingleton getInstance(Context context) {
    Objects.requireNonNull(context);
    // The first read happens without locking, so calls after the singleton exists skip
    // synchronization.
    ContextSingleton current = ContextSingleton.instance;
    if (current == null) {
      synchronized (this) {
        // Re-reads inside the lock because another thread may have created the instance between
        // the first check and acquiring the lock. Without this second check a new ContextSingleton
        // could replace the first.
        current = ContextSingleton.instance;
        if (current == null) {
          // Only the first successful call's context is used, and later contexts are ignored. If
          // ContextDependencies.from returns null, requireNonNull throws and nothing is stored, so
          // the next call tries again.
          current = ContextSingleton.instance = new ContextSingleton(Objects.requireNonNull(ContextDependencies.from(context)));
        }
      }
    }
    return current;
  }

  /**
   * Serializes KMS envelope parameters.
   *
   * @param keyTemplate the key template
   * @return the serialized parameters
   * @throws GeneralSecurityException the general security exception
   */
  @Override
  public KeyFields serializeParameters(KeyTemplateBase keyTemplate) throws GeneralSecurityException {
    KmsEnvelopeParameters template = (KmsEnvelopeParameters) keyTemplate;
    KeyPrefixType variant;
    Token outputKind = template.variant;
    // PREFIXED maps to WITH_PREFIX and UNPREFIXED maps to NO_PREFIX. Any other token, including
    // null, throws GeneralSecurityException.
    if (Token.PREFIXED == outputKind) {
      variant = KeyPrefixType.WITH_PREFIX;
    } else if (Token.UNPREFIXED == outputKind) {
      variant = KeyPrefixType.NO_PREFIX;
    } else {
      throw new GeneralSecurityException("Unable to serialize variant: " + outputKind);
    }
    // The result holds the KMS envelope type URL, the mapped prefix type and the proto-encoded key
    // format derived from the template.
    return KeyFields.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", variant, KmsEnvelopeProtoConverter.toKeyFormat(template).toByteString());
  }

  /**
   * Supplies a new insertion-ordered set.
   *
   * @return the object
   */
  @Override
  public Object supply() {
    // Each call returns a new empty set that keeps insertion order and ignores duplicate adds.
    LinkedHashSet<Object> result = new LinkedHashSet<>();
    return result;
  }

  /**
   * Returns the argument unchanged.
   *
   * @param something the something
   * @return the same object
   */
  @Override
  public Object apply(Object something) {
    return something;
  }

  /**
   * Finishing tracks is not supported.
   */
  @Override
  public void finishTracks() {
    throw new UnsupportedOperationException();
  }

  /**
   * Then.
   *
   * @param task the task
   * @return the object
   */
  @Override
  public Object then(Task task) {
    // A successful task maps to a completed Task with a null result; the original result is not
    // passed on.
    if (task.isSuccessful()) {
      return Tasks.forResult(null);
    }
    // The message starts empty and stays empty when the task has no exception or the exception has
    // a null message, so TaskFailure always gets a non-null string. A cancelled task, for example,
    // has no exception and yields "".
    String message = "";
    Exception exception = task.getException();
    if (exception != null) {
      message = exception.getMessage();
    }
    if (message == null) {
      message = "";
    }
    // Every failure, whatever its exception type, is reported with the code INTERNAL_ERROR; only
    // the message text is carried over.
    return Tasks.forException(new TaskFailure("INTERNAL_ERROR", message));
  }
}
