package edu.zenvinor.se2832.pizzalab;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Hashes passwords with a salt, one way, so that only the hash is ever stored.
 *
 */
public class PasswordEncryptionService {

	public static final PasswordEncryptionService singleton = new PasswordEncryptionService();

	/**
	 * @return A new random salt on each call
	 */
	public byte[] generateSalt() throws NoSuchAlgorithmException {
		// Sixteen bytes, 128 bits, drawn anew on each call, so two customers with the same
		// password store different hashes.
		byte[] salt = new byte[16];
		SecureRandom.getInstance("SHA1PRNG").nextBytes(salt);
		return salt;
	}

	/**
	 * The same password and salt always give the same hash; another salt gives another hash.
	 * @return The PBKDF2 hash of the password with the salt
	 */
	public byte[] getEncryptedPassword(String password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
		// Changing the 20000 iterations or the 256-bit length changes every hash, so stored
		// passwords stop matching. 256 bits gives 32 bytes.
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20000, 256);
		return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
	}
}
