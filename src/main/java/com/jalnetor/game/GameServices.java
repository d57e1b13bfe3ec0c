package com.jalnetor.game;

/**
 * Calls from the shared game code to the Android side. In AndroidLauncher each call does nothing
 * while its manager is missing, and score and achievement calls are dropped when not signed in.
 */
public interface GameServices {

	/**
	 * Scaling factor used by the game.
	 * 
	 * @return  scaling factor
	 */
	float getScale();

	/**
	 * Send a message to be logged by the platform.
	 * 
	 * @param msg	Text message
	 */
	void logMessage(String msg);

	/**
	 * Signs in to the platform games service, or shows the achievements when already signed in
	 */
	void signIn();

	/**
	 * Shows the user leaderboard through the platform games service 
	 * 
	 * @param leaderboard 	name leaderboard (category)
	 */
	void showLeaderboard(String leaderboard);
	
	/**
	 * Submits a score to the platform games service
	 * 
	 * @param leaderboard	name leaderboard (category)
	 * @param score			User score
	 */
	void submitScore(String leaderboard, long score);
	
	/**
	 * Unlocks an achievement of the platform games service
	 * 
	 * @param achievement	achievement id
	 */
	void unlockAchievement(String achievement);
	
	/**
	 * Show an ad banner on the game screen
	 */
	void showBanner();
	
	/**
	 * Shows an interstitial ad if one is loaded, otherwise loads one
	 * 
	 * @param adEvent	event id reported back to the ad listener
     */
	void showInterstitial(int adEvent);
	
	/**
	 * Loads interstitial and rewarded ads.
	 * 
     */
	void loadAds();
	
	/**
	 * Returns the size of the banner showed
	 * @return adHeight in pixels
     */
	int getAdHeight();

	/**
	 * Opens the application store page
	 */
	void openStorePage();

	/**
	 * Requests the in-app review flow
	 */
	void requestReview();

	/**
	 * Buys a product through the platform store; a paid "remove ads" product turns the ads off
	 * 
	 * @param productId	store product id
	 */
	void purchase(String productId);
}
