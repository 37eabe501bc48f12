/*
 * Tests Venmo tokenization through the bridge. Each test steers the PSVenmoContext that
 * MainActivity places in the module's companion, making it answer with a token, answer with a
 * cancel, or give no answer. Every test sends the same PAYMENT arguments and checks how the
 * promise settles. One test also checks which options reached the context.
 */
package com.jaldeno.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenretia.android.tokenization.domain.model.paymentHandle.profile.Profile;
import com.fenretia.android.venmo.PSVenmoContext;
import com.fenretia.android.venmo.domain.model.PSVenmoTokenizeOptions;
import com.jaldeno.AppTestBase;

import jsbridge.JsBridge;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FenretiaVenmoSDKModuleTest extends AppTestBase {
    /**
     * The arguments come in bridge order: amount in major units, account, consumer, first name,
     * last name and email.
     */
    private static final String PAYMENT =
            "[4.99, \"account-1\", \"consumer-1\", \"Ada\", \"Lovelace\", \"ada@example.com\"]";

    private JsBridge.Outcome tokenize() throws Exception {
        return call("FenretiaVenmoSDKModule.tokenizeVenmoPayment", PAYMENT);
    }

    private static PSVenmoContext venmoContext() {
        return FenretiaVenmoSDKModule.Companion.getVenmoContext();
    }

    @Test
    public void unpaidTokenizationRejects() throws Exception {
        // When no answer is set, the promise rejects with the module name as its code.
        JsBridge.Outcome outcome = tokenize();

        assertEquals("FenretiaVenmoSDKModule", outcome.code);
        assertEquals("Tokenization failed", outcome.message);
    }

    @Test
    public void aTokenResolvesWithTheCallersPaymentInTheOptions() throws Exception {
        // The first call's options are kept before a second call, so their merchant reference
        // numbers can be compared; each call must get a new one.
        venmoContext().answerTokenForTest("token-1");

        JsBridge.Outcome outcome = tokenize();
        PSVenmoTokenizeOptions options = venmoContext().getLastOptions();
        tokenize();

        assertEquals("token-1", outcome.value);
        // An amount of 4.99 becomes 499 minor units. The currency is USD even though the caller
        // never sends one, and the consumer ends up as the Venmo profileId.
        assertEquals(499, options.getAmount());
        assertEquals("USD", options.getCurrencyCode());
        assertEquals("account-1", options.getAccountId());
        assertEquals("consumer-1", options.getVenmo().getProfileId());
        Profile billing = options.getBillingDetails();
        assertEquals("Ada", billing.getFirstName());
        assertEquals("Lovelace", billing.getLastName());
        assertEquals("ada@example.com", billing.getEmail());
        assertNotEquals(options.getMerchantRefNum(), venmoContext().getLastOptions().getMerchantRefNum());
    }

    @Test
    public void aCancelRejectsAsCancelled() throws Exception {
        venmoContext().answerCancelForTest();

        assertEquals("Tokenization cancelled", tokenize().message);
    }

    @Test
    public void withoutVenmoContextRejects() throws Exception {
        // Clearing the companion's context makes the call reject before any tokenization starts.
        FenretiaVenmoSDKModule.Companion.setVenmoContext(null);

        assertEquals("VenmoContext is not initialized", tokenize().message);
    }

    @Test
    public void anActivityThatIsNoLifecycleOwnerRejects() throws Exception {
        // Resuming a plain Activity makes it the current activity. Such an activity is not a
        // LifecycleOwner, so the module rejects, and settled confirms that the promise was
        // answered.
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());

        JsBridge.Outcome outcome = tokenize();

        assertTrue(outcome.settled);
        assertEquals("Current activity is not a LifecycleOwner", outcome.message);
    }
}
