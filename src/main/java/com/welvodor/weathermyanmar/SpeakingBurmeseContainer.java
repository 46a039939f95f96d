/*
 * Reads a topic name from the launching intent's "mykey" extra and tests it against a fixed chain
 * of names such as "Greetings", "Shopping" or "At the hotel". For a matched name it begins a
 * transaction on the platform fragment manager, sets a fade transition and commits it. No branch
 * adds, replaces or removes a fragment, and the activity sets no content view, so every match ends
 * in the same empty commit. A name outside the chain falls through with no transaction at all. The
 * options menu is inflated from the shared main menu resource.
 */
package com.welvodor.weathermyanmar;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;

public class SpeakingBurmeseContainer extends AppCompatActivity {
	
	FragmentTransaction fragMentTra = null;
	PrefaceFragment prefaceFragment;
	
	/**
	 * Runs on every creation, including recreation after a configuration change, so the extra is
	 * read again and the matching transaction is committed again.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent(); // gets the previously created intent
		// Precondition: the caller must put a "mykey" string extra. getStringExtra returns null
		// when it is absent, and the first equals call below would then throw
		// NullPointerException.
		String data = intent.getStringExtra("mykey");

		// Matching uses String.equals, so it is case- and space-sensitive: "greetings" or
		// "Greetings " matches no branch. The chain is tested top to bottom and stops at the first
		// hit; all names are distinct, so their order does not change which branch runs.
		if (data.equals("Greetings")) {
			// Each branch begins its own transaction, because a FragmentTransaction may be
			// committed only once and cannot be shared or reused.
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			// TRANSIT_FRAGMENT_FADE only animates fragments added or removed in the same
			// transaction; this transaction holds no such operation, so nothing is animated.
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			// commit is asynchronous: the transaction is queued on the main thread and executes
			// after onCreate returns, not at this line.
			mFragmentTransaction.commit();

		} else if (data.equals("Parting")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Introducing")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Enquiry")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Renting car")) {
			// Names containing spaces or hyphens, such as "Renting car" here and "Day-Month-Year"
			// further down, must be sent by the caller with exactly this spelling.
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Making calls")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Asking help")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Shopping")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Asking permission")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Body parts")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Day-Month-Year")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Relationship")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Numbers")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Apology")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Colors")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Health")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Dresswear")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Jewellery")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Fruits")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Vegetable")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Meal")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Season")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("Holidays")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		} else if (data.equals("At the train station")) {
			// The branches from "At the train station" to "Making wishes" repeat the same pattern;
			// a new topic needs both a caller sending the exact string and a branch in this chain.
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		}else if (data.equals("At the hotel")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		}else if (data.equals("Talking about time")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		}else if (data.equals("Making wishes")) {
			FragmentTransaction mFragmentTransaction = getFragmentManager()
					.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			mFragmentTransaction.commit();
		}
	}
	
	/**
	 * Uses the same main menu resource as the app's other screens; returning true lets the menu be
	 * shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
