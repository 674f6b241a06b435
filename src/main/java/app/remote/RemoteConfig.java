package app.remote;

import java.util.ArrayList;

/**
 * One remote's keys. Its JSON (sistema_atual.date, the cloud's config files, what downloads store):
 * {"nome": "SKY HD", "codGrupo": 2, "cmds": [{"cmf": "43", "nome": "POWER", "raw": "0000 006D ..."}]}
 * raw is a Pronto hex IR code; cmf numbers the key: 0-9 digits, 10 star, 11 hash, 12 guide,
 * 13 back, 14 up, 15 down, 16 left, 17 right, 18 ok, 19 menu, 20 exit, 21 info, 22 channel up,
 * 23 channel down, 24 last channel, 25 number, 26 home, 27 source, 28 input, 29 aspect,
 * 30 volume, 31 subtitle, 32 audio, 33 teletext, 34 record, 35 default, 36 settings,
 * 37 favourite, 38 fallback, 42 mute, 43 power; any other cmf only shows in the command list.
 */
public final class RemoteConfig {
    public String title;
    public final ArrayList commands = new ArrayList();
    public String keyPrefix;
    public String address;
    public String zeroCommand, oneCommand, twoCommand, threeCommand, fourCommand, fiveCommand, sixCommand,
            sevenCommand, eightCommand, nineCommand, starCommand, hashCommand, guideCommand, backCommand,
            upCommand, downCommand, leftCommand, rightCommand, okCommand, menuCommand, exitCommand,
            infoCommand, pageUpCommand, pageDownCommand, lastCommand, numberCommand, homeCommand,
            sourceCommand, inputCommand, aspectCommand, volumeCommand, subtitleCommand, audioCommand,
            teletextCommand, recordCommand, defaultCommand, settingsCommand, favoriteCommand,
            fallbackCommand, muteCommand, powerCommand;
}
