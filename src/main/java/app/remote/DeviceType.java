package app.remote;

public final class DeviceType
{
    public int code;
    public int group;
    public String subtitle;
    public String title;
    public int type;

	/**
	 * Maps a type code to a drawable id. Unlisted codes, including 2 to 4, 7, 8 and 12, get the
	 * default icon.
	 */
	public static int getIconRes(int i) {
		int i2;
		switch (i) {
			// Negative codes reuse icons: -4 as Camera, -3 as AV System, -2 as Home Theater. Only
			// -1 has an icon of its own.
			case -4:
			case 24: // Camera
				i2 = 2131165507;
				break;
			case -3:
			case 5: // AV System
				i2 = 2131165499;
				break;
			case -2:
			case 6: // Home Theater
				i2 = 2131165364;
				break;
			case -1:
				i2 = 2131165506;
				break;
			case 1: // TV
				i2 = 2131165505;
				break;
			case 21: // LED
				i2 = 2131165408;
				break;
			case 13: // Receiver
				i2 = 2131165488;
				break;
			case 14: // Switcher
				i2 = 2131165501;
				break;
			case 18: // Climate Control
				i2 = 2131165307;
				break;
			case 9: // AUX
			case 19: // Subwoofer
				i2 = 2131165500;
				break;
			case 10: // Game
				i2 = 2131165361;
				break;
			case 11: // Ipod
				i2 = 2131165432;
				break;
			default:
				i2 = 2131165360;
				break;
		}
		return i2;
	}

	/**
	 * Display name for a type code. Code 23 and any unknown code return an empty string.
	 */
	public static String getTypeName(int i) {
		switch (i) {
			case 1:
				return "TV";
			case 2:
				return "STB";
			case 3:
				return "DVD";
			case 4:
				return "Blue Ray";
			case 5:
				return "AV System";
			case 6:
				return "Home Theater";
			case 7:
				return "Projector";
			case 8:
				return "Car System";
			case 9:
				return "AUX";
			case 10:
				return "Game";
			case 11:
				return "Ipod";
			case 12:
				return "Laser Disc";
			case 13:
				return "Receiver";
			case 14:
				return "Switcher";
			case 15:
				return "Soundbar";
			case 16:
				return "Media Manager";
			case 17:
				return "Multizone System";
			case 18:
				return "Climate Control";
			case 19:
				return "Subwoofer";
			case 20:
				return "DVR";
			case 21:
				return "LED";
			case 22:
				return "Automation";
			case 24:
				return "Camera";
			default:
				return "";
		}
	}
}
