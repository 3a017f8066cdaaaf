/*
 * Value holder whose variant field decides its role. The constants carry a label text under
 * variants 0 to 5. The configurator constructor (variant 6) registers a configuration entry under
 * its text. The no-argument form (variant 7) takes its text from a JSON error response. toString
 * returns the text for variants 0 to 5 and the default object string otherwise. fromJson changes
 * the instance itself and returns it, so each parse overwrites the text left by the previous one.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyPrefixType2
	implements ConfigurationCallback,JsonResponse
{
	/**
	 * Fixed by each constructor and read only by toString.
	 */
	public final int variant;

	/**
	 * Only the text is stored; the configurator argument is not kept.
	 */
	public KeyPrefixType2(Configurator configurator,String text)
	{
		this.variant = 6;
		this.text = text;
	}

	@Override
	public void configure(ConfigurationRegistry qf)
	{
		// Registers a new entry under text on every call, so repeated calls register again.
		qf.register(text,new ConfigurationEntry());
	}

	/**
	 * Constants are grouped by variant, and one text can appear in several groups as distinct
	 * objects: for example, TINK exists under variants 0, 1, 3, 4 and 5.
	 */
	public static final KeyPrefixType2 TINK_ZERO = new KeyPrefixType2("TINK",0);
	public static final KeyPrefixType2 CRUNCHY_ZERO = new KeyPrefixType2("CRUNCHY",0);
	public static final KeyPrefixType2 NO_PREFIX_ZERO = new KeyPrefixType2("NO_PREFIX",0);

	public static final KeyPrefixType2 TINK_ONE = new KeyPrefixType2("TINK",1);
	public static final KeyPrefixType2 NO_PREFIX_ONE = new KeyPrefixType2("NO_PREFIX",1);

	public static final KeyPrefixType2 UNKNOWN_KEYMATERIAL = new KeyPrefixType2("UNKNOWN_KEYMATERIAL",2);
	public static final KeyPrefixType2 SYMMETRIC = new KeyPrefixType2("SYMMETRIC",2);
	public static final KeyPrefixType2 ASYMMETRIC_PRIVATE = new KeyPrefixType2("ASYMMETRIC_PRIVATE",2);
	public static final KeyPrefixType2 ASYMMETRIC_PUBLIC = new KeyPrefixType2("ASYMMETRIC_PUBLIC",2);
	public static final KeyPrefixType2 REMOTE = new KeyPrefixType2("REMOTE",2);

	public static final KeyPrefixType2 TINK_THREE = new KeyPrefixType2("TINK",3);
	public static final KeyPrefixType2 CRUNCHY_THREE = new KeyPrefixType2("CRUNCHY",3);
	public static final KeyPrefixType2 NO_PREFIX_THREE = new KeyPrefixType2("NO_PREFIX",3);

	public static final KeyPrefixType2 TINK_FOUR = new KeyPrefixType2("TINK",4);
	public static final KeyPrefixType2 CRUNCHY_FOUR = new KeyPrefixType2("CRUNCHY",4);
	public static final KeyPrefixType2 NO_PREFIX_FOUR = new KeyPrefixType2("NO_PREFIX",4);

	public static final KeyPrefixType2 TINK_FIVE = new KeyPrefixType2("TINK",5);
	public static final KeyPrefixType2 CRUNCHY_FIVE = new KeyPrefixType2("CRUNCHY",5);
	public static final KeyPrefixType2 LEGACY_FIVE = new KeyPrefixType2("LEGACY",5);
	public static final KeyPrefixType2 NO_PREFIX_FIVE = new KeyPrefixType2("NO_PREFIX",5);




	@Override
	public String toString()
	{
		// Variants 6 and 7 fall past every case, so configurator-built and parsed instances print
		// the default object form.
		switch (variant)
		{
			case 0:
				return text;
			case 1:
				return text;
			case 2:
				return text;
			case 3:
				return text;
			case 4:
				return text;
			case 5:
				return text;
		}
		return super.toString();
	}


	/**
	 * Mutable: a successful fromJson replaces it with the parsed error message.
	 */
	public String text;

	public KeyPrefixType2(String s,int variant)
	{
		this.variant = variant;
		text = s;
	}

	/**
	 * Used for parsing; text stays null until fromJson succeeds.
	 */
	public KeyPrefixType2()
	{
		this.variant = 7;
	}




	@Override
	public JsonResponse fromJson(String jsonString) throws ResponseParseException
	{

		try
		{
			// The error value is read as a string and parsed as JSON again, so the message sits
			// one level deeper than the outer object.
			final String errorString = new JSONObject(jsonString).getString("error");
			final JSONObject error = new JSONObject(errorString);
			// The value is discarded, but a missing or non-numeric code throws and fails the whole
			// parse.
			error.getInt("code");
			final String errorMessage = error.getString("message");
			text = errorMessage;
		}
		catch (JSONException | NullPointerException e)
		{
			Log.e("w7","Failed to parse error for string [" + jsonString + "] with exception: " + e.getMessage());
			// Both JSON and null failures become ResponseParseException, with the original
			// exception kept as the cause.
			throw new ResponseParseException(StringFormat.concat("Failed to parse error for string [",jsonString,"]"),e);
		}
		// Returns the same instance, now holding the message in text.
		return this;
	}


}
