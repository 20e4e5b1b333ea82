/*
 * Loads the Generic bundle for Locale.TAIWAN and checks that the Generic_zh_TW class is chosen and
 * that a known key returns its string as written. It also checks that a missing key raises
 * MissingResourceException naming that key.
 */
package oracle.help.resource;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.Test;

public class GenericZhTwTest
{
  @Test
  public void taiwanBundleReturnsTheStringsAsWritten()
  {
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.help.resource.Generic", Locale.TAIWAN);

    assertEquals(Generic_zh_TW.class, bundle.getClass());
    assertEquals("確定(&O)", bundle.getString("aboutbox.ok"));
    try
    {
      bundle.getString("no.such.key");
      // Reached only if getString returns normally, which turns a missing exception into a
      // failure.
      throw new AssertionError("a missing key must throw");
    }
    catch (MissingResourceException e)
    {
      assertEquals("no.such.key", e.getKey());
    }
  }
}
