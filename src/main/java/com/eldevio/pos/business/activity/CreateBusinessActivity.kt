package com.eldevio.pos.business.activity

import com.synevik.library.m87

/**
 * The activity gets its base lifecycle from BaseInjectedActivity and also implements m87. It has
 * to provide whatever members m87 declares, and it can be passed anywhere an m87 is expected.
 */
class CreateBusinessActivity : BaseInjectedActivity(), m87 {
    companion object {

        /**
         * title is a computed property with no backing field. Every read calls readSharedValue()
         * again, and the result is never cached, so two reads can return different strings if the
         * underlying value changes between them. The declared type is non-null String, so Kotlin
         * callers treat the result as never null.
         */
        val title: String
            get() = readSharedValue()

        // Countries keyed by ISO code, each with its name, abbreviation and time zones, as JSON.
        @JvmField
        var countryZonesJson =
            "{ " +
                "\t\t\"AD\": { " +
                "\t\t\t\"name\": \"Andorra\", " +
                "\t\t\t\"abbr\": \"AD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Andorra\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AE\": { " +
                "\t\t\t\"name\": \"United Arab Emirates\", " +
                "\t\t\t\"abbr\": \"AE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dubai\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AF\": { " +
                "\t\t\t\"name\": \"Afghanistan\", " +
                "\t\t\t\"abbr\": \"AF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kabul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AG\": { " +
                "\t\t\t\"name\": \"Antigua & Barbuda\", " +
                "\t\t\t\"abbr\": \"AG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Antigua\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AI\": { " +
                "\t\t\t\"name\": \"Anguilla\", " +
                "\t\t\t\"abbr\": \"AI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Anguilla\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AL\": { " +
                "\t\t\t\"name\": \"Albania\", " +
                "\t\t\t\"abbr\": \"AL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Tirane\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AM\": { " +
                "\t\t\t\"name\": \"Armenia\", " +
                "\t\t\t\"abbr\": \"AM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Yerevan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AO\": { " +
                "\t\t\t\"name\": \"Angola\", " +
                "\t\t\t\"abbr\": \"AO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Luanda\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AQ\": { " +
                "\t\t\t\"name\": \"Antarctica\", " +
                "\t\t\t\"abbr\": \"AQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Antarctica/Casey\", " +
                "\t\t\t\t\"Antarctica/Davis\", " +
                "\t\t\t\t\"Antarctica/DumontDUrville\", " +
                "\t\t\t\t\"Antarctica/Mawson\", " +
                "\t\t\t\t\"Antarctica/Palmer\", " +
                "\t\t\t\t\"Antarctica/Rothera\", " +
                "\t\t\t\t\"Antarctica/Syowa\", " +
                "\t\t\t\t\"Antarctica/Troll\", " +
                "\t\t\t\t\"Antarctica/Vostok\", " +
                "\t\t\t\t\"Pacific/Auckland\", " +
                "\t\t\t\t\"Antarctica/McMurdo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AR\": { " +
                "\t\t\t\"name\": \"Argentina\", " +
                "\t\t\t\"abbr\": \"AR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Argentina/Buenos_Aires\", " +
                "\t\t\t\t\"America/Argentina/Cordoba\", " +
                "\t\t\t\t\"America/Argentina/Salta\", " +
                "\t\t\t\t\"America/Argentina/Jujuy\", " +
                "\t\t\t\t\"America/Argentina/Tucuman\", " +
                "\t\t\t\t\"America/Argentina/Catamarca\", " +
                "\t\t\t\t\"America/Argentina/La_Rioja\", " +
                "\t\t\t\t\"America/Argentina/San_Juan\", " +
                "\t\t\t\t\"America/Argentina/Mendoza\", " +
                "\t\t\t\t\"America/Argentina/San_Luis\", " +
                "\t\t\t\t\"America/Argentina/Rio_Gallegos\", " +
                "\t\t\t\t\"America/Argentina/Ushuaia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AS\": { " +
                "\t\t\t\"name\": \"Samoa (American)\", " +
                "\t\t\t\"abbr\": \"AS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Pago_Pago\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AT\": { " +
                "\t\t\t\"name\": \"Austria\", " +
                "\t\t\t\"abbr\": \"AT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Vienna\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AU\": { " +
                "\t\t\t\"name\": \"Australia\", " +
                "\t\t\t\"abbr\": \"AU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Australia/Lord_Howe\", " +
                "\t\t\t\t\"Antarctica/Macquarie\", " +
                "\t\t\t\t\"Australia/Hobart\", " +
                "\t\t\t\t\"Australia/Currie\", " +
                "\t\t\t\t\"Australia/Melbourne\", " +
                "\t\t\t\t\"Australia/Sydney\", " +
                "\t\t\t\t\"Australia/Broken_Hill\", " +
                "\t\t\t\t\"Australia/Brisbane\", " +
                "\t\t\t\t\"Australia/Lindeman\", " +
                "\t\t\t\t\"Australia/Adelaide\", " +
                "\t\t\t\t\"Australia/Darwin\", " +
                "\t\t\t\t\"Australia/Perth\", " +
                "\t\t\t\t\"Australia/Eucla\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AW\": { " +
                "\t\t\t\"name\": \"Aruba\", " +
                "\t\t\t\"abbr\": \"AW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\", " +
                "\t\t\t\t\"America/Aruba\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AX\": { " +
                "\t\t\t\"name\": \"Åland Islands\", " +
                "\t\t\t\"abbr\": \"AX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Helsinki\", " +
                "\t\t\t\t\"Europe/Mariehamn\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AZ\": { " +
                "\t\t\t\"name\": \"Azerbaijan\", " +
                "\t\t\t\"abbr\": \"AZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Baku\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BA\": { " +
                "\t\t\t\"name\": \"Bosnia & Herzegovina\", " +
                "\t\t\t\"abbr\": \"BA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Sarajevo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BB\": { " +
                "\t\t\t\"name\": \"Barbados\", " +
                "\t\t\t\"abbr\": \"BB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Barbados\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BD\": { " +
                "\t\t\t\"name\": \"Bangladesh\", " +
                "\t\t\t\"abbr\": \"BD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dhaka\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BE\": { " +
                "\t\t\t\"name\": \"Belgium\", " +
                "\t\t\t\"abbr\": \"BE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Brussels\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BF\": { " +
                "\t\t\t\"name\": \"Burkina Faso\", " +
                "\t\t\t\"abbr\": \"BF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Ouagadougou\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BG\": { " +
                "\t\t\t\"name\": \"Bulgaria\", " +
                "\t\t\t\"abbr\": \"BG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Sofia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BH\": { " +
                "\t\t\t\"name\": \"Bahrain\", " +
                "\t\t\t\"abbr\": \"BH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Qatar\", " +
                "\t\t\t\t\"Asia/Bahrain\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BI\": { " +
                "\t\t\t\"name\": \"Burundi\", " +
                "\t\t\t\"abbr\": \"BI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Bujumbura\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BJ\": { " +
                "\t\t\t\"name\": \"Benin\", " +
                "\t\t\t\"abbr\": \"BJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Porto-Novo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BL\": { " +
                "\t\t\t\"name\": \"St Barthelemy\", " +
                "\t\t\t\"abbr\": \"BL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Barthelemy\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BM\": { " +
                "\t\t\t\"name\": \"Bermuda\", " +
                "\t\t\t\"abbr\": \"BM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Bermuda\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BN\": { " +
                "\t\t\t\"name\": \"Brunei\", " +
                "\t\t\t\"abbr\": \"BN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Brunei\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BO\": { " +
                "\t\t\t\"name\": \"Bolivia\", " +
                "\t\t\t\"abbr\": \"BO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/La_Paz\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BQ\": { " +
                "\t\t\t\"name\": \"Caribbean NL\", " +
                "\t\t\t\"abbr\": \"BQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\", " +
                "\t\t\t\t\"America/Kralendijk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BR\": { " +
                "\t\t\t\"name\": \"Brazil\", " +
                "\t\t\t\"abbr\": \"BR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Noronha\", " +
                "\t\t\t\t\"America/Belem\", " +
                "\t\t\t\t\"America/Fortaleza\", " +
                "\t\t\t\t\"America/Recife\", " +
                "\t\t\t\t\"America/Araguaina\", " +
                "\t\t\t\t\"America/Maceio\", " +
                "\t\t\t\t\"America/Bahia\", " +
                "\t\t\t\t\"America/Sao_Paulo\", " +
                "\t\t\t\t\"America/Campo_Grande\", " +
                "\t\t\t\t\"America/Cuiaba\", " +
                "\t\t\t\t\"America/Santarem\", " +
                "\t\t\t\t\"America/Porto_Velho\", " +
                "\t\t\t\t\"America/Boa_Vista\", " +
                "\t\t\t\t\"America/Manaus\", " +
                "\t\t\t\t\"America/Eirunepe\", " +
                "\t\t\t\t\"America/Rio_Branco\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BS\": { " +
                "\t\t\t\"name\": \"Bahamas\", " +
                "\t\t\t\"abbr\": \"BS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Nassau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BT\": { " +
                "\t\t\t\"name\": \"Bhutan\", " +
                "\t\t\t\"abbr\": \"BT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Thimphu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BW\": { " +
                "\t\t\t\"name\": \"Botswana\", " +
                "\t\t\t\"abbr\": \"BW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Gaborone\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BY\": { " +
                "\t\t\t\"name\": \"Belarus\", " +
                "\t\t\t\"abbr\": \"BY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Minsk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BZ\": { " +
                "\t\t\t\"name\": \"Belize\", " +
                "\t\t\t\"abbr\": \"BZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Belize\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CA\": { " +
                "\t\t\t\"name\": \"Canada\", " +
                "\t\t\t\"abbr\": \"CA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/St_Johns\", " +
                "\t\t\t\t\"America/Halifax\", " +
                "\t\t\t\t\"America/Glace_Bay\", " +
                "\t\t\t\t\"America/Moncton\", " +
                "\t\t\t\t\"America/Goose_Bay\", " +
                "\t\t\t\t\"America/Blanc-Sablon\", " +
                "\t\t\t\t\"America/Toronto\", " +
                "\t\t\t\t\"America/Nipigon\", " +
                "\t\t\t\t\"America/Thunder_Bay\", " +
                "\t\t\t\t\"America/Iqaluit\", " +
                "\t\t\t\t\"America/Pangnirtung\", " +
                "\t\t\t\t\"America/Atikokan\", " +
                "\t\t\t\t\"America/Winnipeg\", " +
                "\t\t\t\t\"America/Rainy_River\", " +
                "\t\t\t\t\"America/Resolute\", " +
                "\t\t\t\t\"America/Rankin_Inlet\", " +
                "\t\t\t\t\"America/Regina\", " +
                "\t\t\t\t\"America/Swift_Current\", " +
                "\t\t\t\t\"America/Edmonton\", " +
                "\t\t\t\t\"America/Cambridge_Bay\", " +
                "\t\t\t\t\"America/Yellowknife\", " +
                "\t\t\t\t\"America/Inuvik\", " +
                "\t\t\t\t\"America/Creston\", " +
                "\t\t\t\t\"America/Dawson_Creek\", " +
                "\t\t\t\t\"America/Fort_Nelson\", " +
                "\t\t\t\t\"America/Vancouver\", " +
                "\t\t\t\t\"America/Whitehorse\", " +
                "\t\t\t\t\"America/Dawson\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CC\": { " +
                "\t\t\t\"name\": \"Cocos (Keeling) Islands\", " +
                "\t\t\t\"abbr\": \"CC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Cocos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CD\": { " +
                "\t\t\t\"name\": \"Congo (Dem. Rep.)\", " +
                "\t\t\t\"abbr\": \"CD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Kinshasa\", " +
                "\t\t\t\t\"Africa/Lubumbashi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CF\": { " +
                "\t\t\t\"name\": \"Central African Rep.\", " +
                "\t\t\t\"abbr\": \"CF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Bangui\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CG\": { " +
                "\t\t\t\"name\": \"Congo (Rep.)\", " +
                "\t\t\t\"abbr\": \"CG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Brazzaville\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CH\": { " +
                "\t\t\t\"name\": \"Switzerland\", " +
                "\t\t\t\"abbr\": \"CH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Zurich\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CI\": { " +
                "\t\t\t\"name\": \"Côte d'Ivoire\", " +
                "\t\t\t\"abbr\": \"CI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CK\": { " +
                "\t\t\t\"name\": \"Cook Islands\", " +
                "\t\t\t\"abbr\": \"CK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Rarotonga\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CL\": { " +
                "\t\t\t\"name\": \"Chile\", " +
                "\t\t\t\"abbr\": \"CL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Santiago\", " +
                "\t\t\t\t\"America/Punta_Arenas\", " +
                "\t\t\t\t\"Pacific/Easter\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CM\": { " +
                "\t\t\t\"name\": \"Cameroon\", " +
                "\t\t\t\"abbr\": \"CM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Douala\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CN\": { " +
                "\t\t\t\"name\": \"China\", " +
                "\t\t\t\"abbr\": \"CN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Shanghai\", " +
                "\t\t\t\t\"Asia/Urumqi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CO\": { " +
                "\t\t\t\"name\": \"Colombia\", " +
                "\t\t\t\"abbr\": \"CO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Bogota\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CR\": { " +
                "\t\t\t\"name\": \"Costa Rica\", " +
                "\t\t\t\"abbr\": \"CR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Costa_Rica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CU\": { " +
                "\t\t\t\"name\": \"Cuba\", " +
                "\t\t\t\"abbr\": \"CU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Havana\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CV\": { " +
                "\t\t\t\"name\": \"Cape Verde\", " +
                "\t\t\t\"abbr\": \"CV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Cape_Verde\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CW\": { " +
                "\t\t\t\"name\": \"Curaçao\", " +
                "\t\t\t\"abbr\": \"CW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CX\": { " +
                "\t\t\t\"name\": \"Christmas Island\", " +
                "\t\t\t\"abbr\": \"CX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Christmas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CY\": { " +
                "\t\t\t\"name\": \"Cyprus\", " +
                "\t\t\t\"abbr\": \"CY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Nicosia\", " +
                "\t\t\t\t\"Asia/Famagusta\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CZ\": { " +
                "\t\t\t\"name\": \"Czech Republic\", " +
                "\t\t\t\"abbr\": \"CZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Prague\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DE\": { " +
                "\t\t\t\"name\": \"Germany\", " +
                "\t\t\t\"abbr\": \"DE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Zurich\", " +
                "\t\t\t\t\"Europe/Berlin\", " +
                "\t\t\t\t\"Europe/Busingen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DJ\": { " +
                "\t\t\t\"name\": \"Djibouti\", " +
                "\t\t\t\"abbr\": \"DJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Djibouti\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DK\": { " +
                "\t\t\t\"name\": \"Denmark\", " +
                "\t\t\t\"abbr\": \"DK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Copenhagen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DM\": { " +
                "\t\t\t\"name\": \"Dominica\", " +
                "\t\t\t\"abbr\": \"DM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Dominica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DO\": { " +
                "\t\t\t\"name\": \"Dominican Republic\", " +
                "\t\t\t\"abbr\": \"DO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Santo_Domingo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DZ\": { " +
                "\t\t\t\"name\": \"Algeria\", " +
                "\t\t\t\"abbr\": \"DZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Algiers\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EC\": { " +
                "\t\t\t\"name\": \"Ecuador\", " +
                "\t\t\t\"abbr\": \"EC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Guayaquil\", " +
                "\t\t\t\t\"Pacific/Galapagos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EE\": { " +
                "\t\t\t\"name\": \"Estonia\", " +
                "\t\t\t\"abbr\": \"EE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Tallinn\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EG\": { " +
                "\t\t\t\"name\": \"Egypt\", " +
                "\t\t\t\"abbr\": \"EG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Cairo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EH\": { " +
                "\t\t\t\"name\": \"Western Sahara\", " +
                "\t\t\t\"abbr\": \"EH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/El_Aaiun\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ER\": { " +
                "\t\t\t\"name\": \"Eritrea\", " +
                "\t\t\t\"abbr\": \"ER\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Asmara\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ES\": { " +
                "\t\t\t\"name\": \"Spain\", " +
                "\t\t\t\"abbr\": \"ES\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Madrid\", " +
                "\t\t\t\t\"Africa/Ceuta\", " +
                "\t\t\t\t\"Atlantic/Canary\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ET\": { " +
                "\t\t\t\"name\": \"Ethiopia\", " +
                "\t\t\t\"abbr\": \"ET\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Addis_Ababa\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FI\": { " +
                "\t\t\t\"name\": \"Finland\", " +
                "\t\t\t\"abbr\": \"FI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Helsinki\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FJ\": { " +
                "\t\t\t\"name\": \"Fiji\", " +
                "\t\t\t\"abbr\": \"FJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Fiji\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FK\": { " +
                "\t\t\t\"name\": \"Falkland Islands\", " +
                "\t\t\t\"abbr\": \"FK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Stanley\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FM\": { " +
                "\t\t\t\"name\": \"Micronesia\", " +
                "\t\t\t\"abbr\": \"FM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Chuuk\", " +
                "\t\t\t\t\"Pacific/Pohnpei\", " +
                "\t\t\t\t\"Pacific/Kosrae\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FO\": { " +
                "\t\t\t\"name\": \"Faroe Islands\", " +
                "\t\t\t\"abbr\": \"FO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Faroe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FR\": { " +
                "\t\t\t\"name\": \"France\", " +
                "\t\t\t\"abbr\": \"FR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Paris\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GA\": { " +
                "\t\t\t\"name\": \"Gabon\", " +
                "\t\t\t\"abbr\": \"GA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Libreville\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GB\": { " +
                "\t\t\t\"name\": \"Britain (UK)\", " +
                "\t\t\t\"abbr\": \"GB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GD\": { " +
                "\t\t\t\"name\": \"Grenada\", " +
                "\t\t\t\"abbr\": \"GD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Grenada\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GE\": { " +
                "\t\t\t\"name\": \"Georgia\", " +
                "\t\t\t\"abbr\": \"GE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Tbilisi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GF\": { " +
                "\t\t\t\"name\": \"French Guiana\", " +
                "\t\t\t\"abbr\": \"GF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Cayenne\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GG\": { " +
                "\t\t\t\"name\": \"Guernsey\", " +
                "\t\t\t\"abbr\": \"GG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\", " +
                "\t\t\t\t\"Europe/Guernsey\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GH\": { " +
                "\t\t\t\"name\": \"Ghana\", " +
                "\t\t\t\"abbr\": \"GH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Accra\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GI\": { " +
                "\t\t\t\"name\": \"Gibraltar\", " +
                "\t\t\t\"abbr\": \"GI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Gibraltar\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GL\": { " +
                "\t\t\t\"name\": \"Greenland\", " +
                "\t\t\t\"abbr\": \"GL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Nuuk\", " +
                "\t\t\t\t\"America/Danmarkshavn\", " +
                "\t\t\t\t\"America/Scoresbysund\", " +
                "\t\t\t\t\"America/Thule\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GM\": { " +
                "\t\t\t\"name\": \"Gambia\", " +
                "\t\t\t\"abbr\": \"GM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Banjul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GN\": { " +
                "\t\t\t\"name\": \"Guinea\", " +
                "\t\t\t\"abbr\": \"GN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Conakry\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GP\": { " +
                "\t\t\t\"name\": \"Guadeloupe\", " +
                "\t\t\t\"abbr\": \"GP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Guadeloupe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GQ\": { " +
                "\t\t\t\"name\": \"Equatorial Guinea\", " +
                "\t\t\t\"abbr\": \"GQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Malabo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GR\": { " +
                "\t\t\t\"name\": \"Greece\", " +
                "\t\t\t\"abbr\": \"GR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Athens\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GS\": { " +
                "\t\t\t\"name\": \"South Georgia & the South Sandwich Islands\", " +
                "\t\t\t\"abbr\": \"GS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/South_Georgia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GT\": { " +
                "\t\t\t\"name\": \"Guatemala\", " +
                "\t\t\t\"abbr\": \"GT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Guatemala\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GU\": { " +
                "\t\t\t\"name\": \"Guam\", " +
                "\t\t\t\"abbr\": \"GU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Guam\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GW\": { " +
                "\t\t\t\"name\": \"Guinea-Bissau\", " +
                "\t\t\t\"abbr\": \"GW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Bissau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GY\": { " +
                "\t\t\t\"name\": \"Guyana\", " +
                "\t\t\t\"abbr\": \"GY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Guyana\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HK\": { " +
                "\t\t\t\"name\": \"Hong Kong\", " +
                "\t\t\t\"abbr\": \"HK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Hong_Kong\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HN\": { " +
                "\t\t\t\"name\": \"Honduras\", " +
                "\t\t\t\"abbr\": \"HN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Tegucigalpa\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HR\": { " +
                "\t\t\t\"name\": \"Croatia\", " +
                "\t\t\t\"abbr\": \"HR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Zagreb\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HT\": { " +
                "\t\t\t\"name\": \"Haiti\", " +
                "\t\t\t\"abbr\": \"HT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port-au-Prince\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HU\": { " +
                "\t\t\t\"name\": \"Hungary\", " +
                "\t\t\t\"abbr\": \"HU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Budapest\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ID\": { " +
                "\t\t\t\"name\": \"Indonesia\", " +
                "\t\t\t\"abbr\": \"ID\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Jakarta\", " +
                "\t\t\t\t\"Asia/Pontianak\", " +
                "\t\t\t\t\"Asia/Makassar\", " +
                "\t\t\t\t\"Asia/Jayapura\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IE\": { " +
                "\t\t\t\"name\": \"Ireland\", " +
                "\t\t\t\"abbr\": \"IE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Dublin\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IL\": { " +
                "\t\t\t\"name\": \"Israel\", " +
                "\t\t\t\"abbr\": \"IL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Jerusalem\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IM\": { " +
                "\t\t\t\"name\": \"Isle of Man\", " +
                "\t\t\t\"abbr\": \"IM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\", " +
                "\t\t\t\t\"Europe/Isle_of_Man\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IN\": { " +
                "\t\t\t\"name\": \"India\", " +
                "\t\t\t\"abbr\": \"IN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kolkata\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IO\": { " +
                "\t\t\t\"name\": \"British Indian Ocean Territory\", " +
                "\t\t\t\"abbr\": \"IO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Chagos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IQ\": { " +
                "\t\t\t\"name\": \"Iraq\", " +
                "\t\t\t\"abbr\": \"IQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Baghdad\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IR\": { " +
                "\t\t\t\"name\": \"Iran\", " +
                "\t\t\t\"abbr\": \"IR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Tehran\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IS\": { " +
                "\t\t\t\"name\": \"Iceland\", " +
                "\t\t\t\"abbr\": \"IS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Reykjavik\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IT\": { " +
                "\t\t\t\"name\": \"Italy\", " +
                "\t\t\t\"abbr\": \"IT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Rome\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JE\": { " +
                "\t\t\t\"name\": \"Jersey\", " +
                "\t\t\t\"abbr\": \"JE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\", " +
                "\t\t\t\t\"Europe/Jersey\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JM\": { " +
                "\t\t\t\"name\": \"Jamaica\", " +
                "\t\t\t\"abbr\": \"JM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Jamaica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JO\": { " +
                "\t\t\t\"name\": \"Jordan\", " +
                "\t\t\t\"abbr\": \"JO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Amman\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JP\": { " +
                "\t\t\t\"name\": \"Japan\", " +
                "\t\t\t\"abbr\": \"JP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Tokyo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KE\": { " +
                "\t\t\t\"name\": \"Kenya\", " +
                "\t\t\t\"abbr\": \"KE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KG\": { " +
                "\t\t\t\"name\": \"Kyrgyzstan\", " +
                "\t\t\t\"abbr\": \"KG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bishkek\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KH\": { " +
                "\t\t\t\"name\": \"Cambodia\", " +
                "\t\t\t\"abbr\": \"KH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\", " +
                "\t\t\t\t\"Asia/Phnom_Penh\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KI\": { " +
                "\t\t\t\"name\": \"Kiribati\", " +
                "\t\t\t\"abbr\": \"KI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Tarawa\", " +
                "\t\t\t\t\"Pacific/Enderbury\", " +
                "\t\t\t\t\"Pacific/Kiritimati\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KM\": { " +
                "\t\t\t\"name\": \"Comoros\", " +
                "\t\t\t\"abbr\": \"KM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Indian/Comoro\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KN\": { " +
                "\t\t\t\"name\": \"St Kitts & Nevis\", " +
                "\t\t\t\"abbr\": \"KN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Kitts\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KP\": { " +
                "\t\t\t\"name\": \"Korea (North)\", " +
                "\t\t\t\"abbr\": \"KP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Pyongyang\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KR\": { " +
                "\t\t\t\"name\": \"Korea (South)\", " +
                "\t\t\t\"abbr\": \"KR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Seoul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KW\": { " +
                "\t\t\t\"name\": \"Kuwait\", " +
                "\t\t\t\"abbr\": \"KW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Riyadh\", " +
                "\t\t\t\t\"Asia/Kuwait\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KY\": { " +
                "\t\t\t\"name\": \"Cayman Islands\", " +
                "\t\t\t\"abbr\": \"KY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Panama\", " +
                "\t\t\t\t\"America/Cayman\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KZ\": { " +
                "\t\t\t\"name\": \"Kazakhstan\", " +
                "\t\t\t\"abbr\": \"KZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Almaty\", " +
                "\t\t\t\t\"Asia/Qyzylorda\", " +
                "\t\t\t\t\"Asia/Qostanay\", " +
                "\t\t\t\t\"Asia/Aqtobe\", " +
                "\t\t\t\t\"Asia/Aqtau\", " +
                "\t\t\t\t\"Asia/Atyrau\", " +
                "\t\t\t\t\"Asia/Oral\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LA\": { " +
                "\t\t\t\"name\": \"Laos\", " +
                "\t\t\t\"abbr\": \"LA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\", " +
                "\t\t\t\t\"Asia/Vientiane\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LB\": { " +
                "\t\t\t\"name\": \"Lebanon\", " +
                "\t\t\t\"abbr\": \"LB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Beirut\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LC\": { " +
                "\t\t\t\"name\": \"St Lucia\", " +
                "\t\t\t\"abbr\": \"LC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Lucia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LI\": { " +
                "\t\t\t\"name\": \"Liechtenstein\", " +
                "\t\t\t\"abbr\": \"LI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Zurich\", " +
                "\t\t\t\t\"Europe/Vaduz\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LK\": { " +
                "\t\t\t\"name\": \"Sri Lanka\", " +
                "\t\t\t\"abbr\": \"LK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Colombo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LR\": { " +
                "\t\t\t\"name\": \"Liberia\", " +
                "\t\t\t\"abbr\": \"LR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Monrovia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LS\": { " +
                "\t\t\t\"name\": \"Lesotho\", " +
                "\t\t\t\"abbr\": \"LS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Johannesburg\", " +
                "\t\t\t\t\"Africa/Maseru\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LT\": { " +
                "\t\t\t\"name\": \"Lithuania\", " +
                "\t\t\t\"abbr\": \"LT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Vilnius\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LU\": { " +
                "\t\t\t\"name\": \"Luxembourg\", " +
                "\t\t\t\"abbr\": \"LU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Luxembourg\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LV\": { " +
                "\t\t\t\"name\": \"Latvia\", " +
                "\t\t\t\"abbr\": \"LV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Riga\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LY\": { " +
                "\t\t\t\"name\": \"Libya\", " +
                "\t\t\t\"abbr\": \"LY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Tripoli\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MA\": { " +
                "\t\t\t\"name\": \"Morocco\", " +
                "\t\t\t\"abbr\": \"MA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Casablanca\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MC\": { " +
                "\t\t\t\"name\": \"Monaco\", " +
                "\t\t\t\"abbr\": \"MC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Monaco\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MD\": { " +
                "\t\t\t\"name\": \"Moldova\", " +
                "\t\t\t\"abbr\": \"MD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Chisinau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ME\": { " +
                "\t\t\t\"name\": \"Montenegro\", " +
                "\t\t\t\"abbr\": \"ME\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Podgorica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MF\": { " +
                "\t\t\t\"name\": \"St Martin (French)\", " +
                "\t\t\t\"abbr\": \"MF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Marigot\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MG\": { " +
                "\t\t\t\"name\": \"Madagascar\", " +
                "\t\t\t\"abbr\": \"MG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Indian/Antananarivo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MH\": { " +
                "\t\t\t\"name\": \"Marshall Islands\", " +
                "\t\t\t\"abbr\": \"MH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Majuro\", " +
                "\t\t\t\t\"Pacific/Kwajalein\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MK\": { " +
                "\t\t\t\"name\": \"North Macedonia\", " +
                "\t\t\t\"abbr\": \"MK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Skopje\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ML\": { " +
                "\t\t\t\"name\": \"Mali\", " +
                "\t\t\t\"abbr\": \"ML\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Bamako\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MM\": { " +
                "\t\t\t\"name\": \"Myanmar (Burma)\", " +
                "\t\t\t\"abbr\": \"MM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Yangon\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MN\": { " +
                "\t\t\t\"name\": \"Mongolia\", " +
                "\t\t\t\"abbr\": \"MN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Ulaanbaatar\", " +
                "\t\t\t\t\"Asia/Hovd\", " +
                "\t\t\t\t\"Asia/Choibalsan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MO\": { " +
                "\t\t\t\"name\": \"Macau\", " +
                "\t\t\t\"abbr\": \"MO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Macau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MP\": { " +
                "\t\t\t\"name\": \"Northern Mariana Islands\", " +
                "\t\t\t\"abbr\": \"MP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Guam\", " +
                "\t\t\t\t\"Pacific/Saipan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MQ\": { " +
                "\t\t\t\"name\": \"Martinique\", " +
                "\t\t\t\"abbr\": \"MQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Martinique\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MR\": { " +
                "\t\t\t\"name\": \"Mauritania\", " +
                "\t\t\t\"abbr\": \"MR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Nouakchott\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MS\": { " +
                "\t\t\t\"name\": \"Montserrat\", " +
                "\t\t\t\"abbr\": \"MS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Montserrat\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MT\": { " +
                "\t\t\t\"name\": \"Malta\", " +
                "\t\t\t\"abbr\": \"MT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Malta\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MU\": { " +
                "\t\t\t\"name\": \"Mauritius\", " +
                "\t\t\t\"abbr\": \"MU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Mauritius\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MV\": { " +
                "\t\t\t\"name\": \"Maldives\", " +
                "\t\t\t\"abbr\": \"MV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Maldives\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MW\": { " +
                "\t\t\t\"name\": \"Malawi\", " +
                "\t\t\t\"abbr\": \"MW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Blantyre\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MX\": { " +
                "\t\t\t\"name\": \"Mexico\", " +
                "\t\t\t\"abbr\": \"MX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Mexico_City\", " +
                "\t\t\t\t\"America/Cancun\", " +
                "\t\t\t\t\"America/Merida\", " +
                "\t\t\t\t\"America/Monterrey\", " +
                "\t\t\t\t\"America/Matamoros\", " +
                "\t\t\t\t\"America/Mazatlan\", " +
                "\t\t\t\t\"America/Chihuahua\", " +
                "\t\t\t\t\"America/Ojinaga\", " +
                "\t\t\t\t\"America/Hermosillo\", " +
                "\t\t\t\t\"America/Tijuana\", " +
                "\t\t\t\t\"America/Bahia_Banderas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MY\": { " +
                "\t\t\t\"name\": \"Malaysia\", " +
                "\t\t\t\"abbr\": \"MY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kuala_Lumpur\", " +
                "\t\t\t\t\"Asia/Kuching\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MZ\": { " +
                "\t\t\t\"name\": \"Mozambique\", " +
                "\t\t\t\"abbr\": \"MZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NA\": { " +
                "\t\t\t\"name\": \"Namibia\", " +
                "\t\t\t\"abbr\": \"NA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Windhoek\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NC\": { " +
                "\t\t\t\"name\": \"New Caledonia\", " +
                "\t\t\t\"abbr\": \"NC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Noumea\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NE\": { " +
                "\t\t\t\"name\": \"Niger\", " +
                "\t\t\t\"abbr\": \"NE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Niamey\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NF\": { " +
                "\t\t\t\"name\": \"Norfolk Island\", " +
                "\t\t\t\"abbr\": \"NF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Norfolk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NG\": { " +
                "\t\t\t\"name\": \"Nigeria\", " +
                "\t\t\t\"abbr\": \"NG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NI\": { " +
                "\t\t\t\"name\": \"Nicaragua\", " +
                "\t\t\t\"abbr\": \"NI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Managua\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NL\": { " +
                "\t\t\t\"name\": \"Netherlands\", " +
                "\t\t\t\"abbr\": \"NL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Amsterdam\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NO\": { " +
                "\t\t\t\"name\": \"Norway\", " +
                "\t\t\t\"abbr\": \"NO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Oslo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NP\": { " +
                "\t\t\t\"name\": \"Nepal\", " +
                "\t\t\t\"abbr\": \"NP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kathmandu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NR\": { " +
                "\t\t\t\"name\": \"Nauru\", " +
                "\t\t\t\"abbr\": \"NR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Nauru\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NU\": { " +
                "\t\t\t\"name\": \"Niue\", " +
                "\t\t\t\"abbr\": \"NU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Niue\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NZ\": { " +
                "\t\t\t\"name\": \"New Zealand\", " +
                "\t\t\t\"abbr\": \"NZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Auckland\", " +
                "\t\t\t\t\"Pacific/Chatham\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"OM\": { " +
                "\t\t\t\"name\": \"Oman\", " +
                "\t\t\t\"abbr\": \"OM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dubai\", " +
                "\t\t\t\t\"Asia/Muscat\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PA\": { " +
                "\t\t\t\"name\": \"Panama\", " +
                "\t\t\t\"abbr\": \"PA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Panama\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PE\": { " +
                "\t\t\t\"name\": \"Peru\", " +
                "\t\t\t\"abbr\": \"PE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Lima\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PF\": { " +
                "\t\t\t\"name\": \"French Polynesia\", " +
                "\t\t\t\"abbr\": \"PF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Tahiti\", " +
                "\t\t\t\t\"Pacific/Marquesas\", " +
                "\t\t\t\t\"Pacific/Gambier\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PG\": { " +
                "\t\t\t\"name\": \"Papua New Guinea\", " +
                "\t\t\t\"abbr\": \"PG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Port_Moresby\", " +
                "\t\t\t\t\"Pacific/Bougainville\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PH\": { " +
                "\t\t\t\"name\": \"Philippines\", " +
                "\t\t\t\"abbr\": \"PH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Manila\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PK\": { " +
                "\t\t\t\"name\": \"Pakistan\", " +
                "\t\t\t\"abbr\": \"PK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Karachi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PL\": { " +
                "\t\t\t\"name\": \"Poland\", " +
                "\t\t\t\"abbr\": \"PL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Warsaw\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PM\": { " +
                "\t\t\t\"name\": \"St Pierre & Miquelon\", " +
                "\t\t\t\"abbr\": \"PM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Miquelon\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PN\": { " +
                "\t\t\t\"name\": \"Pitcairn\", " +
                "\t\t\t\"abbr\": \"PN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Pitcairn\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PR\": { " +
                "\t\t\t\"name\": \"Puerto Rico\", " +
                "\t\t\t\"abbr\": \"PR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Puerto_Rico\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PS\": { " +
                "\t\t\t\"name\": \"Palestine\", " +
                "\t\t\t\"abbr\": \"PS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Gaza\", " +
                "\t\t\t\t\"Asia/Hebron\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PT\": { " +
                "\t\t\t\"name\": \"Portugal\", " +
                "\t\t\t\"abbr\": \"PT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Lisbon\", " +
                "\t\t\t\t\"Atlantic/Madeira\", " +
                "\t\t\t\t\"Atlantic/Azores\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PW\": { " +
                "\t\t\t\"name\": \"Palau\", " +
                "\t\t\t\"abbr\": \"PW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Palau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PY\": { " +
                "\t\t\t\"name\": \"Paraguay\", " +
                "\t\t\t\"abbr\": \"PY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Asuncion\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"QA\": { " +
                "\t\t\t\"name\": \"Qatar\", " +
                "\t\t\t\"abbr\": \"QA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Qatar\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RE\": { " +
                "\t\t\t\"name\": \"Réunion\", " +
                "\t\t\t\"abbr\": \"RE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Reunion\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RO\": { " +
                "\t\t\t\"name\": \"Romania\", " +
                "\t\t\t\"abbr\": \"RO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Bucharest\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RS\": { " +
                "\t\t\t\"name\": \"Serbia\", " +
                "\t\t\t\"abbr\": \"RS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RU\": { " +
                "\t\t\t\"name\": \"Russia\", " +
                "\t\t\t\"abbr\": \"RU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Kaliningrad\", " +
                "\t\t\t\t\"Europe/Moscow\", " +
                "\t\t\t\t\"Europe/Simferopol\", " +
                "\t\t\t\t\"Europe/Kirov\", " +
                "\t\t\t\t\"Europe/Astrakhan\", " +
                "\t\t\t\t\"Europe/Volgograd\", " +
                "\t\t\t\t\"Europe/Saratov\", " +
                "\t\t\t\t\"Europe/Ulyanovsk\", " +
                "\t\t\t\t\"Europe/Samara\", " +
                "\t\t\t\t\"Asia/Yekaterinburg\", " +
                "\t\t\t\t\"Asia/Omsk\", " +
                "\t\t\t\t\"Asia/Novosibirsk\", " +
                "\t\t\t\t\"Asia/Barnaul\", " +
                "\t\t\t\t\"Asia/Tomsk\", " +
                "\t\t\t\t\"Asia/Novokuznetsk\", " +
                "\t\t\t\t\"Asia/Krasnoyarsk\", " +
                "\t\t\t\t\"Asia/Irkutsk\", " +
                "\t\t\t\t\"Asia/Chita\", " +
                "\t\t\t\t\"Asia/Yakutsk\", " +
                "\t\t\t\t\"Asia/Khandyga\", " +
                "\t\t\t\t\"Asia/Vladivostok\", " +
                "\t\t\t\t\"Asia/Ust-Nera\", " +
                "\t\t\t\t\"Asia/Magadan\", " +
                "\t\t\t\t\"Asia/Sakhalin\", " +
                "\t\t\t\t\"Asia/Srednekolymsk\", " +
                "\t\t\t\t\"Asia/Kamchatka\", " +
                "\t\t\t\t\"Asia/Anadyr\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RW\": { " +
                "\t\t\t\"name\": \"Rwanda\", " +
                "\t\t\t\"abbr\": \"RW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Kigali\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SA\": { " +
                "\t\t\t\"name\": \"Saudi Arabia\", " +
                "\t\t\t\"abbr\": \"SA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Riyadh\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SB\": { " +
                "\t\t\t\"name\": \"Solomon Islands\", " +
                "\t\t\t\"abbr\": \"SB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Guadalcanal\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SC\": { " +
                "\t\t\t\"name\": \"Seychelles\", " +
                "\t\t\t\"abbr\": \"SC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Mahe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SD\": { " +
                "\t\t\t\"name\": \"Sudan\", " +
                "\t\t\t\"abbr\": \"SD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Khartoum\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SE\": { " +
                "\t\t\t\"name\": \"Sweden\", " +
                "\t\t\t\"abbr\": \"SE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Stockholm\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SG\": { " +
                "\t\t\t\"name\": \"Singapore\", " +
                "\t\t\t\"abbr\": \"SG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Singapore\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SH\": { " +
                "\t\t\t\"name\": \"St Helena\", " +
                "\t\t\t\"abbr\": \"SH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Atlantic/St_Helena\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SI\": { " +
                "\t\t\t\"name\": \"Slovenia\", " +
                "\t\t\t\"abbr\": \"SI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Ljubljana\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SJ\": { " +
                "\t\t\t\"name\": \"Svalbard & Jan Mayen\", " +
                "\t\t\t\"abbr\": \"SJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Oslo\", " +
                "\t\t\t\t\"Arctic/Longyearbyen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SK\": { " +
                "\t\t\t\"name\": \"Slovakia\", " +
                "\t\t\t\"abbr\": \"SK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Prague\", " +
                "\t\t\t\t\"Europe/Bratislava\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SL\": { " +
                "\t\t\t\"name\": \"Sierra Leone\", " +
                "\t\t\t\"abbr\": \"SL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Freetown\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SM\": { " +
                "\t\t\t\"name\": \"San Marino\", " +
                "\t\t\t\"abbr\": \"SM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Rome\", " +
                "\t\t\t\t\"Europe/San_Marino\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SN\": { " +
                "\t\t\t\"name\": \"Senegal\", " +
                "\t\t\t\"abbr\": \"SN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Dakar\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SO\": { " +
                "\t\t\t\"name\": \"Somalia\", " +
                "\t\t\t\"abbr\": \"SO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Mogadishu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SR\": { " +
                "\t\t\t\"name\": \"Suriname\", " +
                "\t\t\t\"abbr\": \"SR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Paramaribo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SS\": { " +
                "\t\t\t\"name\": \"South Sudan\", " +
                "\t\t\t\"abbr\": \"SS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Juba\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ST\": { " +
                "\t\t\t\"name\": \"Sao Tome & Principe\", " +
                "\t\t\t\"abbr\": \"ST\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Sao_Tome\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SV\": { " +
                "\t\t\t\"name\": \"El Salvador\", " +
                "\t\t\t\"abbr\": \"SV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/El_Salvador\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SX\": { " +
                "\t\t\t\"name\": \"St Maarten (Dutch)\", " +
                "\t\t\t\"abbr\": \"SX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\", " +
                "\t\t\t\t\"America/Lower_Princes\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SY\": { " +
                "\t\t\t\"name\": \"Syria\", " +
                "\t\t\t\"abbr\": \"SY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Damascus\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SZ\": { " +
                "\t\t\t\"name\": \"Eswatini (Swaziland)\", " +
                "\t\t\t\"abbr\": \"SZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Johannesburg\", " +
                "\t\t\t\t\"Africa/Mbabane\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TC\": { " +
                "\t\t\t\"name\": \"Turks & Caicos Is\", " +
                "\t\t\t\"abbr\": \"TC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Grand_Turk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TD\": { " +
                "\t\t\t\"name\": \"Chad\", " +
                "\t\t\t\"abbr\": \"TD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Ndjamena\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TF\": { " +
                "\t\t\t\"name\": \"French Southern & Antarctic Lands\", " +
                "\t\t\t\"abbr\": \"TF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Reunion\", " +
                "\t\t\t\t\"Indian/Kerguelen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TG\": { " +
                "\t\t\t\"name\": \"Togo\", " +
                "\t\t\t\"abbr\": \"TG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Lome\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TH\": { " +
                "\t\t\t\"name\": \"Thailand\", " +
                "\t\t\t\"abbr\": \"TH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TJ\": { " +
                "\t\t\t\"name\": \"Tajikistan\", " +
                "\t\t\t\"abbr\": \"TJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dushanbe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TK\": { " +
                "\t\t\t\"name\": \"Tokelau\", " +
                "\t\t\t\"abbr\": \"TK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Fakaofo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TL\": { " +
                "\t\t\t\"name\": \"East Timor\", " +
                "\t\t\t\"abbr\": \"TL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dili\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TM\": { " +
                "\t\t\t\"name\": \"Turkmenistan\", " +
                "\t\t\t\"abbr\": \"TM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Ashgabat\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TN\": { " +
                "\t\t\t\"name\": \"Tunisia\", " +
                "\t\t\t\"abbr\": \"TN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Tunis\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TO\": { " +
                "\t\t\t\"name\": \"Tonga\", " +
                "\t\t\t\"abbr\": \"TO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Tongatapu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TR\": { " +
                "\t\t\t\"name\": \"Turkey\", " +
                "\t\t\t\"abbr\": \"TR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Istanbul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TT\": { " +
                "\t\t\t\"name\": \"Trinidad & Tobago\", " +
                "\t\t\t\"abbr\": \"TT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TV\": { " +
                "\t\t\t\"name\": \"Tuvalu\", " +
                "\t\t\t\"abbr\": \"TV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Funafuti\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TW\": { " +
                "\t\t\t\"name\": \"Taiwan\", " +
                "\t\t\t\"abbr\": \"TW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Taipei\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TZ\": { " +
                "\t\t\t\"name\": \"Tanzania\", " +
                "\t\t\t\"abbr\": \"TZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Dar_es_Salaam\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UA\": { " +
                "\t\t\t\"name\": \"Ukraine\", " +
                "\t\t\t\"abbr\": \"UA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Simferopol\", " +
                "\t\t\t\t\"Europe/Kiev\", " +
                "\t\t\t\t\"Europe/Uzhgorod\", " +
                "\t\t\t\t\"Europe/Zaporozhye\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UG\": { " +
                "\t\t\t\"name\": \"Uganda\", " +
                "\t\t\t\"abbr\": \"UG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Kampala\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UM\": { " +
                "\t\t\t\"name\": \"US minor outlying islands\", " +
                "\t\t\t\"abbr\": \"UM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Pago_Pago\", " +
                "\t\t\t\t\"Pacific/Wake\", " +
                "\t\t\t\t\"Pacific/Honolulu\", " +
                "\t\t\t\t\"Pacific/Midway\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"US\": { " +
                "\t\t\t\"name\": \"United States\", " +
                "\t\t\t\"abbr\": \"US\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/New_York\", " +
                "\t\t\t\t\"America/Detroit\", " +
                "\t\t\t\t\"America/Kentucky/Louisville\", " +
                "\t\t\t\t\"America/Kentucky/Monticello\", " +
                "\t\t\t\t\"America/Indiana/Indianapolis\", " +
                "\t\t\t\t\"America/Indiana/Vincennes\", " +
                "\t\t\t\t\"America/Indiana/Winamac\", " +
                "\t\t\t\t\"America/Indiana/Marengo\", " +
                "\t\t\t\t\"America/Indiana/Petersburg\", " +
                "\t\t\t\t\"America/Indiana/Vevay\", " +
                "\t\t\t\t\"America/Chicago\", " +
                "\t\t\t\t\"America/Indiana/Tell_City\", " +
                "\t\t\t\t\"America/Indiana/Knox\", " +
                "\t\t\t\t\"America/Menominee\", " +
                "\t\t\t\t\"America/North_Dakota/Center\", " +
                "\t\t\t\t\"America/North_Dakota/New_Salem\", " +
                "\t\t\t\t\"America/North_Dakota/Beulah\", " +
                "\t\t\t\t\"America/Denver\", " +
                "\t\t\t\t\"America/Boise\", " +
                "\t\t\t\t\"America/Phoenix\", " +
                "\t\t\t\t\"America/Los_Angeles\", " +
                "\t\t\t\t\"America/Anchorage\", " +
                "\t\t\t\t\"America/Juneau\", " +
                "\t\t\t\t\"America/Sitka\", " +
                "\t\t\t\t\"America/Metlakatla\", " +
                "\t\t\t\t\"America/Yakutat\", " +
                "\t\t\t\t\"America/Nome\", " +
                "\t\t\t\t\"America/Adak\", " +
                "\t\t\t\t\"Pacific/Honolulu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UY\": { " +
                "\t\t\t\"name\": \"Uruguay\", " +
                "\t\t\t\"abbr\": \"UY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Montevideo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UZ\": { " +
                "\t\t\t\"name\": \"Uzbekistan\", " +
                "\t\t\t\"abbr\": \"UZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Samarkand\", " +
                "\t\t\t\t\"Asia/Tashkent\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VA\": { " +
                "\t\t\t\"name\": \"Vatican City\", " +
                "\t\t\t\"abbr\": \"VA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Rome\", " +
                "\t\t\t\t\"Europe/Vatican\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VC\": { " +
                "\t\t\t\"name\": \"St Vincent\", " +
                "\t\t\t\"abbr\": \"VC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Vincent\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VE\": { " +
                "\t\t\t\"name\": \"Venezuela\", " +
                "\t\t\t\"abbr\": \"VE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Caracas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VG\": { " +
                "\t\t\t\"name\": \"Virgin Islands (UK)\", " +
                "\t\t\t\"abbr\": \"VG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Tortola\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VI\": { " +
                "\t\t\t\"name\": \"Virgin Islands (US)\", " +
                "\t\t\t\"abbr\": \"VI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Thomas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VN\": { " +
                "\t\t\t\"name\": \"Vietnam\", " +
                "\t\t\t\"abbr\": \"VN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\", " +
                "\t\t\t\t\"Asia/Ho_Chi_Minh\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VU\": { " +
                "\t\t\t\"name\": \"Vanuatu\", " +
                "\t\t\t\"abbr\": \"VU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Efate\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"WF\": { " +
                "\t\t\t\"name\": \"Wallis & Futuna\", " +
                "\t\t\t\"abbr\": \"WF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Wallis\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"WS\": { " +
                "\t\t\t\"name\": \"Samoa (western)\", " +
                "\t\t\t\"abbr\": \"WS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Apia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"YE\": { " +
                "\t\t\t\"name\": \"Yemen\", " +
                "\t\t\t\"abbr\": \"YE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Riyadh\", " +
                "\t\t\t\t\"Asia/Aden\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"YT\": { " +
                "\t\t\t\"name\": \"Mayotte\", " +
                "\t\t\t\"abbr\": \"YT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Indian/Mayotte\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ZA\": { " +
                "\t\t\t\"name\": \"South Africa\", " +
                "\t\t\t\"abbr\": \"ZA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Johannesburg\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ZM\": { " +
                "\t\t\t\"name\": \"Zambia\", " +
                "\t\t\t\"abbr\": \"ZM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Lusaka\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ZW\": { " +
                "\t\t\t\"name\": \"Zimbabwe\", " +
                "\t\t\t\"abbr\": \"ZW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Harare\" " +
                "\t\t\t] " +
                "\t\t} " +
                "\t}"
    }
}
