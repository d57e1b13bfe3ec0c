/*
 * Holds the user-facing text for the game's menus and dialogs as public mutable fields, and fills
 * them for English, Portuguese or Spanish. The constructor reads the JVM default locale, reduces
 * it to an uppercase language code and passes it to useLanguage. useLanguage picks one of the
 * three setters and falls back to English for any other code. Callers read the fields directly
 * after construction, and a later useLanguage call overwrites them in place.
 */
package app.core;

import f.a.a.i;

import java.util.Locale;

public class LayoutState {
	
	 /**
	  * These are the defaults before the constructor runs a setter. Several differ from what
	  * useEnglish assigns: gameOverLabel is "Game over" here but "Failed" there, mainScreenLabel
	  * "Main screen" versus "Level select", and playAgainLabel "Play again" versus "Play".
	  */
	 public String 
    continueLabel = "Continue", privacyLabel = "Privacy Policy", gameOverLabel = "Game over", nextLabel = "Next!",
    removeAdsLabel = "Remove Ads", levelLabel = "Level ", currentScoreLabel = "Current score ",
    returnToLevelMessage = "       Would you like to\nreturn to select another level?",
    ratingMessage = "Please help us rating the app,\n so we can keep making Games", 
    completedLabel = "Completed!", playAgainMessage = "Would like to play this level again?",
    twoStarsHint = "Get at least two stars", threeStarsHint = "This level requires 3 stars", tryAgainLabel = "Try again!",
    noLabel = "No", yesLabel = "Yes", 
    touchToStartLabel = "Touch to start", menuLabel = "Menu", playAgainLabel = "Play again", mainScreenLabel = "Main screen",
    exitLabel = "Exit", rankLabel = "Rank", achievementsLabel = "Achievements", rateLabel = "Rate";
     
	 /**
	  * Assigns every label except removeAdsLabel, which keeps whatever the field default or an
	  * earlier setter put there.
	  */
	 public void useEnglish(){
		 rankLabel = "Rank";
		 continueLabel = "Continue";
		 gameOverLabel = "Failed";
		 privacyLabel = "Privacy Policy";
		 nextLabel = "Next!";
		 completedLabel = "Completed!";
		 levelLabel = "Level ";
		 currentScoreLabel = "Current score ";
		 // The spaces and \n breaks inside the multi-line messages are part of the stored text,
		 // and each language spaces its lines differently.
		 returnToLevelMessage = "Would you like to\n return to select\n  another level?";	
		 ratingMessage = "Please help us by rating the app,\n  so we can keep making Games";
		 playAgainMessage = "Would you like to play this\n             level again?";
		 twoStarsHint = "Get at least two stars";
		 threeStarsHint = "         This level requires 3 stars";
		 tryAgainLabel = "Try again!";
		 noLabel = "No";
		 yesLabel = "Yes";
		 touchToStartLabel = "Touch to start";
		 menuLabel = "Menu";
		 mainScreenLabel = "Level select";
		 exitLabel = "Exit";
		 playAgainLabel = "Play";
		 rateLabel = "Rate";
		 achievementsLabel = "Achievements";
	}
	 
	 public void usePortuguese(){
		 gameOverLabel = "Você perdeu";
		 continueLabel = "Continuar Jogando";
		 privacyLabel = "Política de Privacidade";
		 nextLabel = "Próxima!";
		 removeAdsLabel = "Remover Ads";
		 completedLabel = "Completado!";
		 levelLabel = "Fase ";
		 currentScoreLabel = "Pontuação ";
		 returnToLevelMessage = "    Deseja voltar para\nselecionar outro level?";	
		 ratingMessage = "   Deixe sua opinião sobre o jogo\n       no Google Play Store.";
		 playAgainMessage = "Deseja jogar esta fase\n       novamente?";
		 twoStarsHint = "Você precisa de pelo\n   menos 2 estrelas";
		 threeStarsHint = "Você precisa de 3 estrelas";
		 tryAgainLabel = "Repetir";
		 noLabel = "Não";
		 yesLabel = "Sim";
		 touchToStartLabel = "Começar";
		 menuLabel = "Menu";
		 mainScreenLabel = "Selecionar fase";
		 exitLabel = "Sair";
		 playAgainLabel = "Jogar";
		 rateLabel = "Vote";
		 achievementsLabel = "Conquistas";
		 rankLabel = "Placar";
	}
	 
	 public void useSpanish(){
		 completedLabel = "Completado!";
		 continueLabel = "Seguir jugando";
		 privacyLabel = "Política de privacidad";
		 gameOverLabel = "Perdiste";
		 nextLabel = "Siguiente!";
		 removeAdsLabel = "Remover Ads";
		 levelLabel = "Nivel ";
		 currentScoreLabel = "Puntuación ";
		 returnToLevelMessage = "     Desea volver a\nseleccionar otro nivel?";	
		 ratingMessage = " Deja tu nota sobre el juego\nen la tienda de Google Play";
		 playAgainMessage = "Te gustaría jugar este\n      nivel otra vez?";
		 twoStarsHint = "Obtener al menos\n     2 estrellas.";
		 threeStarsHint = "Obtener al menos\n     3 estrellas.";
		 tryAgainLabel = "Reintentar!";
		 noLabel = "No";
		 yesLabel = "Si";
		 touchToStartLabel = "Comenzar";
		 menuLabel = "Menu";
		 mainScreenLabel = "Seleccionar nivel";
		 exitLabel = "Salir";
		 playAgainLabel = "Jugar";
		 rateLabel = "Tu nota";
		 rankLabel = "Puntuación";
		 achievementsLabel = "Conquistas";
	}
	 
	 /**
	  * Matching is exact and case-sensitive, so only "EN", "PT" and "ES" select a language. Any
	  * other code, such as "FR" or a lowercase "pt", gets English. A null id throws
	  * NullPointerException from the String switch.
	  */
	 public void useLanguage(String lang_id){
	 	i.a.f("Dected main: ", lang_id);
		 
		 switch (lang_id) {
		 	case "EN": useEnglish(); break;
		 	case "PT": usePortuguese(); break;
		 	case "ES": useSpanish(); break;
		 	default: useEnglish(); break;
		 }
	 }
	 
	 
	
	 /**
	  * For example, locale "pt_BR" becomes "PT_BR" and then "PT". A locale without an underscore,
	  * such as plain "pt", passes its language code alone ("PT").
	  */
	 public LayoutState(){
		 // Locale.toString joins the language and country with an underscore, as in "pt_BR".
		 // toUpperCase() without an argument applies the default locale's case rules.
		 String lang = Locale.getDefault().toString().toUpperCase();
		 i.a.f("Language: ", lang);
		 // Both branches end in the same useLanguage call; only the trimming to the part before
		 // the first underscore differs.
		 if (lang.contains("_")) {
			 lang = lang.substring(0, lang.indexOf("_"));
			 useLanguage(lang);
		 } else {
			 useLanguage(lang);
		 }
	 }
}
