/*
 * Holds a device's code, group, type and display strings, and maps integer device-type codes to an
 * icon resource and to an English type name. The two static lookups are independent of each other
 * and of the instance fields. getIconRes puts several codes onto one icon and also accepts
 * negative codes, while getTypeName names only codes 1 to 22 and 24.
 */
package app.remote;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

public final class DeviceType
{
    public int code;
    public int group;
    public String subtitle;
    public String title;
    public int type;

	public static int getIconRes(int code) {
		int icon;
		// Codes -4, -3 and -2 share icons with 24, 5 and 6; for example, -3 and 5 both give the AV
		// system icon. Code -1 has its own icon, and every unlisted code, such as 0, 2, 3 or 4,
		// gets the default icon.
		switch (code) {
			case -4:
			case 24: // Camera
				icon = R.drawable.ic_device_camera;
				break;
			case -3:
			case 5: // AV System
				icon = R.drawable.ic_device_av_system;
				break;
			case -2:
			case 6: // Home Theater
				icon = R.drawable.ic_device_home_theater;
				break;
			case -1:
				icon = R.drawable.ic_device_other;
				break;
			case 1: // TV
				icon = R.drawable.ic_device_tv;
				break;
			case 21: // LED
				icon = R.drawable.ic_device_led;
				break;
			case 13: // Receiver
				icon = R.drawable.ic_device_receiver;
				break;
			case 14: // Switcher
				icon = R.drawable.ic_device_switcher;
				break;
			case 18: // Climate Control
				icon = R.drawable.ic_device_climate;
				break;
			case 9: // AUX
			case 19: // Subwoofer
				icon = R.drawable.ic_device_aux;
				break;
			case 10: // Game
				icon = R.drawable.ic_device_game;
				break;
			case 11: // Ipod
				icon = R.drawable.ic_device_ipod;
				break;
			default:
				icon = R.drawable.ic_device_default;
				break;
		}
		return icon;
	}

	public static String getTypeName(int code) {
		// Code 23 and any value outside 1 to 24 return an empty string rather than null.
		switch (code) {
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
