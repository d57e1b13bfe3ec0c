/*
 * Checks that LayoutState picks Portuguese, Spanish or English labels from the default locale's
 * language alone, ignoring any country, and falls back to English for other languages.
 * startLabelFor sets a locale and installs a minimal app stub, builds LayoutState, and joins two
 * labels with '|' so that one assert checks both.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** The strings follow the device locale's language (PT, ES, else English). */
public class LayoutStateTest
{
    private static String startLabelFor(String languageTag)
    {
        Locale saved = Locale.getDefault();
        f.a.a.c_2 savedApp = f.a.a.i.a;
        // LayoutState logs the language it found through Gdx.app.
        f.a.a.i.a = new f.a.a.c_2()
        {
            public void f(String tag, String msg) {}
            public f.a.a.q k(String name) { return null; }
            public f.a.a.c_2.a_2 d() { return f.a.a.c_2.a_2.Android; }
            public void j() {}
        };
        // The locale and the app stub are both restored in finally, so a failing construction
        // cannot leak either into later tests.
        try {
            Locale.setDefault(Locale.forLanguageTag(languageTag));
            LayoutState texts = new LayoutState();
            return texts.touchToStartLabel + "|" + texts.mainScreenLabel;
        } finally {
            Locale.setDefault(saved);
            f.a.a.i.a = savedApp;
        }
    }

    @Test
    public void languageComesFromLocaleWithOrWithoutCountry()
    {
        assertEquals("Começar|Selecionar fase", startLabelFor("pt"));
        assertEquals("Começar|Selecionar fase", startLabelFor("pt-BR"));
        assertEquals("Comenzar|Seleccionar nivel", startLabelFor("es"));
        assertEquals("Comenzar|Seleccionar nivel", startLabelFor("es-MX"));
        assertEquals("Touch to start|Level select", startLabelFor("en-US"));
        assertEquals("Touch to start|Level select", startLabelFor("de-DE"));
        assertEquals("Touch to start|Level select", startLabelFor("fr"));
    }
}
